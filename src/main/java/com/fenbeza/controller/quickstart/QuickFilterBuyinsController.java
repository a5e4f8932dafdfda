/*
 * Runs a buy-in stepper over the list from buyinSource: the arrow views step the selection one
 * entry down or up, the min and max labels jump to the first and last entry, and a TextSwitcher
 * shows the current value. setUp must run before anything else, since it binds the views and
 * performs the first refresh. Each click that changes the selection goes through selectBuyin,
 * which stores the value, animates the switcher and passes the value to the TimeListener. The
 * click handlers work on the list cached by the latest refresh.
 */
package com.fenbeza.controller.quickstart;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextSwitcher;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenbeza.ui.ArrowDrawable2;
import com.fenbeza.ui.ChipFormatter;
import com.fenbeza.ui.IdListSource;
import com.fenbeza.ui.LobbyBaseFragment;
import com.fenbeza.ui.TimeListener;
import com.fenbeza.platform.R;

import java.util.List;

public final class QuickFilterBuyinsController {
    private final IdListSource buyinSource;
    /**
     * Snapshot of buyinSource.getIds() taken by refreshBuyins; every click handler indexes into
     * it, so it must be non-empty and filled by setUp before any click.
     */
    private List<Long> buyins;
    @BindView(R.id.quick_filter_buyin_bigger)
    View biggerBuyin;
    @BindString(R.string.quickstart_buyin_max)
    String MAX_BUYIN_TEMPLATE;
    @BindView(R.id.quick_filter_buyin_max)
    TextView buyinMax;
    @BindString(R.string.quickstart_buyin_min)
    String MIN_BUYIN_TEMPLATE;
    @BindView(R.id.quick_filter_buyin_min)
    TextView buyinMin;
    @BindView(R.id.quick_filter_buyin_switcher)
    TextSwitcher buyinSwitcher;
    private String currencyPrefix;
    private final TimeListener listener;
    /**
     * Compared with list entries through equals and indexOf, so it must be non-null by the time
     * refreshBuyins or updateSwitcher runs.
     */
    private Long selectedBuyin;
    @BindView(R.id.quick_filter_buyin_smaller)
    View smallerBuyin;

    public QuickFilterBuyinsController(IdListSource buyinSource, Long selectedBuyin, TimeListener listener) {
        this.buyinSource = buyinSource;
        this.selectedBuyin = selectedBuyin;
        this.listener = listener;
        if (LobbyBaseFragment.isLobbySwitchOn()) {
            this.currencyPrefix = "";
        } else {
            this.currencyPrefix = "$";
        }
    }

    public final void setUp(View view) {
        ButterKnife.bind(this, view);
        ViewCompat.setBackground(this.smallerBuyin, new ArrowDrawable2(view.getContext(), 1));
        ViewCompat.setBackground(this.biggerBuyin, new ArrowDrawable2(view.getContext(), 2));
        GradientDrawable drawable = new GradientDrawable();
        // Shape 0 is GradientDrawable.RECTANGLE; the corner radius matches a CardView parent, and
        // the corners stay square otherwise.
        drawable.setShape(0);
        View parent = (View) this.buyinSwitcher.getParent();
        drawable.setCornerRadius(parent instanceof CardView ? ((CardView) parent).getRadius() : 0.0f);
        int color;
        if (this.buyinSwitcher.getBackground() instanceof ColorDrawable) {
            ColorDrawable background = (ColorDrawable) this.buyinSwitcher.getBackground();
            if (Build.VERSION.SDK_INT < 11) {
                // ColorDrawable has no getColor() before API 11, so read the color back from a 1x1 bitmap
                Bitmap bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                Rect bounds = new Rect();
                // Saves the drawable's bounds, draws it into the single pixel, then restores them
                // so its own layout is left as it was.
                bounds.set(background.getBounds());
                background.setBounds(0, 0, 1, 1);
                background.draw(canvas);
                background.setBounds(bounds);
                color = bitmap.getPixel(0, 0);
            } else {
                color = background.getColor();
            }
        } else {
            // Without a ColorDrawable background, -1 (opaque white as an ARGB int) is used.
            color = -1;
        }
        drawable.setColor(color);
        ViewCompat.setBackground(this.buyinSwitcher, drawable);
        refreshBuyins();
    }

    public final void setSelectedBuyin(long buyin) {
        this.selectedBuyin = buyin;
        refreshBuyins();
    }

    /** The same as setSelectedBuyin. */
    public final void select(long buyin) {
        setSelectedBuyin(buyin);
    }

    private final void refreshBuyins() {
        this.buyins = this.buyinSource.getIds();
        // The first and last entries fill the min and max labels through the string templates; an
        // empty list fails here with IndexOutOfBoundsException.
        this.buyinMin.setText(String.format(this.MIN_BUYIN_TEMPLATE, new Object[]{this.currencyPrefix + ChipFormatter.formatAmountCompact(this.buyins.get(0).longValue())}));
        this.buyinMax.setText(String.format(this.MAX_BUYIN_TEMPLATE, new Object[]{this.currencyPrefix + ChipFormatter.formatAmountCompact(this.buyins.get(this.buyins.size() - 1).longValue())}));
        // Arrow state follows the position: for ids [10, 50, 200] and selection 50, index 1
        // enables both arrows; selection 10 disables smaller; a value not in the list gives -1,
        // which disables smaller and enables bigger.
        int indexOf = this.buyins.indexOf(this.selectedBuyin);
        this.smallerBuyin.setEnabled(indexOf > 0);
        this.biggerBuyin.setEnabled(indexOf < this.buyins.size() - 1);
        updateSwitcher(false, false);
    }

    private final void selectBuyin(long tournamentId, boolean isMinDirection) {
        this.selectedBuyin = Long.valueOf(tournamentId);
        updateSwitcher(true, isMinDirection);
        this.listener.onTime(tournamentId);
    }

    private final void updateSwitcher(boolean animated, boolean isMinDirection) {
        if (animated) {
            // Moving toward the minimum slides the old text out to the right and the new text in
            // from the left; moving toward the maximum does the reverse.
            this.buyinSwitcher.setOutAnimation(this.buyinSwitcher.getContext(), isMinDirection ? R.anim.slide_right_q : R.anim.slide_left_q);
            this.buyinSwitcher.setInAnimation(this.buyinSwitcher.getContext(), isMinDirection ? R.anim.slide_from_left_q : R.anim.slide_from_right_q);
        } else {
            // With both animations cleared, setText changes the text at once.
            this.buyinSwitcher.setOutAnimation(null);
            this.buyinSwitcher.setInAnimation(null);
        }
        this.buyinSwitcher.setText(this.currencyPrefix + ChipFormatter.formatAmountCompact(this.selectedBuyin.longValue()));
    }

    @OnClick
    public final void onMinBuyinClick(View view) {
        // After the jump the selection sits at the first entry, so smaller is turned off and
        // bigger is turned on when a later entry exists; the listener fires only if the selection
        // actually changes.
        this.smallerBuyin.setEnabled(false);
        if (this.buyins.size() - 1 > 0) {
            this.biggerBuyin.setEnabled(true);
        }
        if (!this.selectedBuyin.equals(this.buyins.get(0))) {
            selectBuyin(this.buyins.get(0).longValue(), true);
        }
    }

    @OnClick
    public final void onMaxBuyinClick(View view) {
        // size holds the last index, not the count; the steps mirror onMinBuyinClick for the last
        // entry.
        int size = this.buyins.size() - 1;
        this.biggerBuyin.setEnabled(false);
        if (size > 0) {
            this.smallerBuyin.setEnabled(true);
        }
        if (!this.selectedBuyin.equals(this.buyins.get(size))) {
            selectBuyin(this.buyins.get(size).longValue(), false);
        }
    }

    @OnClick
    public final void onSmallerBuyinClick(View view) {
        // Target is one before the current position: in [10, 50, 200] with 50 selected it is 0,
        // which disables smaller, enables bigger and selects 10; from 10 it is -1 and nothing is
        // selected.
        int indexOf = this.buyins.indexOf(this.selectedBuyin) - 1;
        if (indexOf == 0) {
            this.smallerBuyin.setEnabled(false);
        }
        if (indexOf < this.buyins.size() - 1) {
            this.biggerBuyin.setEnabled(true);
        }
        if (indexOf >= 0) {
            selectBuyin(this.buyins.get(indexOf).longValue(), true);
        }
    }

    @OnClick
    public final void onBiggerBuyinClick(View view) {
        // Target is one past the current position: with 50 selected in [10, 50, 200] it is 2, so
        // smaller is enabled, bigger is disabled and 200 is selected; a value absent from the list
        // gives 0 and selects the first entry.
        int indexOf = this.buyins.indexOf(this.selectedBuyin) + 1;
        if (indexOf > 0) {
            this.smallerBuyin.setEnabled(true);
        }
        if (indexOf == this.buyins.size() - 1) {
            this.biggerBuyin.setEnabled(false);
        }
        if (!this.selectedBuyin.equals(this.buyins.get(this.buyins.size() - 1))) {
            selectBuyin(this.buyins.get(this.buyins.indexOf(this.selectedBuyin) + 1).longValue(), false);
        }
    }
}
