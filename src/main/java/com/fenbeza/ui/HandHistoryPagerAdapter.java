/*
 * Pager adapter that shows one page per hand in a TableHands history. Each page inflates
 * hand_history_page and is added to the pager at once. Only after layout is it filled with a Page
 * drawn by a shared PortalSession, sized 360 dp wide by the pager's height and captioned "#" plus
 * the hand id. The constructor builds that session from the engine's table skin, card set -1 and
 * dealer drawable, with a sender that ignores every request.
 */
package com.fenbeza.ui;

import android.graphics.Point;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenbeza.platform.R;

import org.jetbrains.annotations.NotNull;
import android.support.v4.view.PagerAdapter;

public final class HandHistoryPagerAdapter extends PagerAdapter {
    private final TableHands histories;
    private final PortalSession renderer;

    @Override
    public @NotNull Object instantiateItem(@NotNull ViewGroup container, int position) {
        Hand item = this.histories.getHand(position);
        // Inflated without attaching (false), so the explicit addView below is the only attach.
        ViewGroup view = (ViewGroup)((LayoutInflater) container.getContext().getSystemService("layout_inflater")).inflate(R.layout.hand_history_page, container, false);

        // The hand's card characters become the page text; the description is always empty.
        String cards = new String(item.cards);
        String handDescription = "";

        // The height is read now, from the pager as it is at instantiation, not from the laid-out
        // page.
        Page page = new Page(this.renderer, new Point(ViewUtils2.dpToPx(360), container.getHeight()), "#" + item.id, cards, handDescription);
        container.addView(view);
        ViewUtils2.runWhenLaidOut(view, new AddViewRunnable(view, page));

        return view;
    }

    @Override
    public void destroyItem(@NotNull ViewGroup container, int position, @NotNull Object object) {
        // The object is the page view returned by instantiateItem, so it can be removed directly.
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(@NotNull Object object) {
        // POSITION_NONE: pages are always recreated
        return -2;
    }

    @Override
    public int getCount() {
        // The count comes straight from the hands list, so positions 0 to size-1 are what getHand
        // receives.
        return this.histories.hands.size();
    }

    @Override
    public boolean isViewFromObject(@NotNull View view, @NotNull Object object) {
        // The page view itself is the key object, so identity is the match.
        return view == object;
    }

    public HandHistoryPagerAdapter(@NotNull ScreenEngine engine, @NotNull TableHands histories) {
        super();
        this.histories = histories;
        RequestSender sender = NoOpListener2.NO_OP;
        CardImageLoader loader = new CardImageLoader(engine.activity.getCardSet(-1), engine.environment.getResources().getDrawable(R.drawable.dealer));
        this.renderer = new PortalSession(engine.activity.getTableSkin(), sender, loader);
    }
}
