/*
 * Shows a top banner in one of two forms: a big logo group, or a small logo group with a
 * ViewSwitcher that cycles its content. showSmallBanner installs the switcher's factory on its
 * first call and advances it on later calls, then schedules refreshRunnable for 8 seconds later.
 * showBigBanner empties the switcher and cancels that runnable. onResume reschedules the cycle
 * only while the switcher holds children, and onPause cancels it. getPlayersOnlineText builds a
 * player-count text and caches it in the engine session for five minutes.
 */
package com.fenbeza.fragments.intro;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewSwitcher;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenbeza.platform.FenbeZa;
import com.fenbeza.platform.R;
import com.fenbeza.ui.BannerCycleRunnable;
import com.fenbeza.ui.BannerViewFactory;
import com.fenbeza.ui.CheckTimer;
import com.fenbeza.ui.PrivateCtorMarker;
import com.fenbeza.ui.EngineFragment;
import com.fenbeza.ui.TopBannerClickListener;
import com.fenbeza.ui.ViewProperties;
import com.fenbeza.ui.ViewUtils2;
import com.fenbeza.ui.ViewAnimator2;

import java.util.Calendar;
import java.util.Random;
import java.util.TimeZone;

public class TopBannerFragment extends EngineFragment {
    /**
     * 300000 ms is five minutes, the longest age at which getPlayersOnlineText still returns the
     * cached text.
     */
    private static final long cacheTimeout;

    static {
        PrivateCtorMarker companion = CheckTimer.companion;
        cacheTimeout = 300000L;
    }

    @BindView(R.id.loading_banner_vs)
    public ViewSwitcher switcher;

    @BindView(R.id.loading_banner_top_logo)
    public View bigLogo;

    @BindView(R.id.loading_banner_top_text)
    public View bigText;

    @BindView(R.id.loading_banner_logo_group)
    public View bigGroup;

    @BindView(R.id.loading_banner_small_logo)
    public View smallLogo;

    @BindView(R.id.loading_banner_small_text)
    public View smallText;

    @BindView(R.id.loading_banner_small_group)
    public View smallGroup;

    /**
     * The same instance is posted and removed throughout, so each remove call cancels the pending
     * post.
     */
    public Runnable refreshRunnable = new BannerCycleRunnable(this);

    // Cached text is reused until it expires; otherwise an estimate based on the UTC hour,
    // raised or lowered by up to 15% depending on the day of month.
    public static String getPlayersOnlineText(TopBannerFragment frag) {
        // KPOT holds the millisecond timestamp and KPO holds the text, both written together at
        // the end of this method; the cache is used only when both are present.
        Long lastFetched = (Long) frag.getEngine().session.getValue("KPOT");
        String data = (String) frag.getEngine().session.getValue("KPO");

        // An age exactly equal to cacheTimeout still counts as fresh.
        if (lastFetched != null && data != null && System.currentTimeMillis() - lastFetched <= cacheTimeout) {
            return data;
        }

        Random rand = new Random();
        Calendar now = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        int amount = 0;
        // The hour is taken in UTC, 0 to 23, and mapped to a base amount; hour 23 falls to the
        // final else and gets 400.
        int hour = now.get(Calendar.HOUR_OF_DAY);

        if (hour >= 0 && hour <= 6) {
            amount = 300;

        } else if (hour >= 7 && hour <= 8) {
            amount = 400;
        } else if (hour >= 9 && hour <= 10) {
            amount = 500;

        } else if (hour >= 11 && hour <= 13) {
            amount = 600;
        } else if (hour >= 14 && hour <= 19) {
            amount = 700;

        } else if (hour >= 20 && hour <= 22) {
            amount = 600;

        } else {
            amount = 400;
        }

        // Even days raise the base and odd days lower it by under 15%, because nextFloat is below
        // 1; for example, hour 15 gives 700, and nextFloat 0.5 adds (int)52.5 = 52 for 752 on an
        // even day, or subtracts it for 648 on an odd day.
        if (now.get(Calendar.DAY_OF_MONTH) % 2 == 0) {
            amount += (int) (rand.nextFloat() * amount * 15.0 / 100.0);
        } else {
            amount -= (int) (rand.nextFloat() * amount * 15.0 / 100.0);
        }

        String newData = frag.getContext().getResources().getString(R.string.loading_players_online) + " " + amount;
        // Text and timestamp are stored together, so calls within the next five minutes return
        // this same string.
        frag.getEngine().session.setValue("KPO", newData);
        frag.getEngine().session.setValue("KPOT", System.currentTimeMillis());

        return newData;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_loading_top_banner, container, false);
        ButterKnife.bind(this, view);
        this.switcher.setOnClickListener(new TopBannerClickListener(this));

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A populated switcher means the small banner is shown; removing first keeps the runnable
        // from being queued twice.
        if (!FenbeZa.DEBUG && this.switcher != null && this.switcher.getChildCount() > 0) {
            getEngine().environment.remove(this.refreshRunnable);
            getEngine().environment.postDelayed(this.refreshRunnable, 8000L);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the cycle while paused; onResume restarts it.
        getEngine().environment.remove(this.refreshRunnable);
    }

    public final void showSmallBanner() {
        ViewUtils2.resetViewTransform(this.smallLogo);
        ViewUtils2.resetViewTransform(this.smallText);
        this.smallGroup.setVisibility(View.VISIBLE);

        // The first call gives the switcher its factory, which supplies its child views; after
        // that, each call flips to the next child.
        if (this.switcher.getChildCount() == 0) {
            this.switcher.setFactory(new BannerViewFactory(this));
        } else {
            this.switcher.showNext();
        }

        if (!FenbeZa.DEBUG) {
            getEngine().environment.postDelayed(this.refreshRunnable, 8000L);
        }
    }

    public final void showBigBanner() {
        ViewUtils2.resetViewTransform(this.bigLogo);
        ViewUtils2.resetViewTransform(this.bigText);
        this.bigGroup.setVisibility(View.VISIBLE);
        // Removing all views brings the child count back to zero, so onResume will not schedule
        // the cycle and the next showSmallBanner installs the factory again.
        this.switcher.removeAllViews();
        getEngine().environment.remove(this.refreshRunnable);
    }

    /**
     * Readies the small banner for the logos to move into it, as showSmallBanner.
     */
    public final void prepareTransition() {
        showSmallBanner();
    }

    /**
     * Back to the big banner, as showBigBanner.
     */
    public final void resetViews() {
        showBigBanner();
    }

    public final void showSmallBannerAnimated() {
        showSmallBanner();

        // The logo starts fully transparent and fades in over 500 ms.
        ViewProperties.setAlpha(this.smallLogo, 0F);
        ViewAnimator2.animate(this.smallLogo)
                .alpha(1F)
                .setDuration(500L);

        // The text starts shifted up by its own current height and slides down to its resting
        // place over 500 ms.
        ViewProperties.setTranslationY(this.smallText, -this.smallText.getHeight());
        ViewAnimator2.animate(this.smallText)
                .translationY(0F)
                .setDuration(500L);
    }
}
