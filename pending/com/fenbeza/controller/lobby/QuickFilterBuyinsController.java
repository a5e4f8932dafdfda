/*
 * Lets the user step through buy-in levels from the provider, with the chosen level shown in a
 * TextSwitcher and min and max labels beside it. setup binds the views and calls refreshLabels,
 * which caches the level list and sets the button states. The four click handlers move through
 * that cache, enable or disable the smaller and bigger buttons, and pass each new value to the
 * listener. Amounts get a "$" prefix unless play money was active when the controller was built.
 */
package com.fenbeza.controller.lobby;

import android.view.View;
import android.widget.TextSwitcher;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenbeza.internal.BuyinListener;
import com.fenbeza.internal.BuyinLevelsProvider;
import com.fenbeza.internal.BaseFragment2;
import com.fenbeza.internal.DecorationLayout;
import com.fenbeza.ui.ChipFormatter;
import com.fenbeza.internal.SideDecoration;
import com.fenbeza.platform.R;

import java.util.List;

public final class QuickFilterBuyinsController {
    @BindView(R.id.quick_filter_buyin_min) TextView buyinMin;
    @BindView(R.id.quick_filter_buyin_max) TextView buyinMax;
    @BindView(R.id.quick_filter_buyin_switcher) TextSwitcher buyinSwitcher;
    @BindView(R.id.quick_filter_buyin_bigger) View biggerBuyin;
    @BindView(R.id.quick_filter_buyin_smaller) View smallerBuyin;
    @BindString(R.string.quickstart_buyin_max) String MAX_BUYIN_TEMPLATE;
    @BindString(R.string.quickstart_buyin_min) String MIN_BUYIN_TEMPLATE;
    private final BuyinLevelsProvider buyinProvider;
    private final BuyinListener buyinListener;
    /**
     * Boxed, so list lookups compare by value through equals; indexOf gives -1 when the value is
     * not one of the levels.
     */
    private Long selectedBuyin;
    private String currencyPrefix;
    private List<Long> buyinLevels;

    public QuickFilterBuyinsController(BuyinLevelsProvider buyinProvider,
                                       Long initialSelectedBuyin,
                                       BuyinListener buyinChangeListener) {
        this.buyinProvider = buyinProvider;
        this.selectedBuyin = initialSelectedBuyin;
        this.buyinListener = buyinChangeListener;
        this.currencyPrefix = BaseFragment2.isPlayMoney() ? "" : "$";
    }

    public final void setup(View rootView) {
        ButterKnife.bind(this, rootView);
        DecorationLayout.setDecoration(this.smallerBuyin, new SideDecoration(rootView.getContext(), 1));
        DecorationLayout.setDecoration(this.biggerBuyin, new SideDecoration(rootView.getContext(), 2));
        refreshLabels();
    }

    public final void setSelectedBuyin(long buyin) {
        this.selectedBuyin = buyin;
        refreshLabels();
    }

    private void refreshLabels() {
        // Fetched again on every call so the latest list is used; the list must not be empty,
        // since its first and last entries fill the labels.
        buyinLevels = this.buyinProvider.getBuyins();
        buyinMin.setText(String.format(MIN_BUYIN_TEMPLATE, currencyPrefix + ChipFormatter.formatBuyin(buyinLevels.get(0))));
        buyinMax.setText(String.format(MAX_BUYIN_TEMPLATE, currencyPrefix + ChipFormatter.formatBuyin(buyinLevels.get(buyinLevels.size() - 1))));

        // With levels [10, 50, 100], selection 50 gives index 1 and both buttons are enabled, and
        // 100 gives 2 and disables bigger. A value not in the list gives -1 and disables only
        // smaller.
        final int selectedIndex = buyinLevels.indexOf(selectedBuyin);
        smallerBuyin.setEnabled(selectedIndex > 0);
        biggerBuyin.setEnabled(selectedIndex < buyinLevels.size() - 1);

        // A change made in code swaps the text with no animation and does not notify the listener.
        animateSwitcher(false, false);
    }

    private void selectBuyin(long buyin, boolean animateRight) {
        selectedBuyin = buyin;
        animateSwitcher(true, animateRight);
        buyinListener.onBuyinChanged(buyin);
    }

    /**
     * When animate is false the animations are cleared first; otherwise setText would play
     * whatever slide the last user step set.
     */
    private void animateSwitcher(boolean animate, boolean toRight) {
        if(animate) {
            buyinSwitcher.setOutAnimation(buyinSwitcher.getContext(), toRight ? R.anim.slide_right_q : R.anim.slide_left_q);
            buyinSwitcher.setInAnimation(buyinSwitcher.getContext(), toRight ? R.anim.slide_from_left_q : R.anim.slide_from_right_q);
        } else {
            buyinSwitcher.setOutAnimation(null);
            buyinSwitcher.setInAnimation(null);
        }
        buyinSwitcher.setText(currencyPrefix + ChipFormatter.formatBuyin(selectedBuyin));
    }

    @OnClick(R.id.quick_filter_buyin_smaller)
    public final void onSmallerBuyinClick(View clickedView) {
        // With levels [10, 50, 100] and selection 50 the index becomes 0, so smaller is disabled,
        // bigger is enabled and 10 is selected; from 10 the index is -1 and nothing is selected.
        final int index = buyinLevels.indexOf(selectedBuyin) - 1;
        if (index == 0) {
            smallerBuyin.setEnabled(false);
        }
        if(index < buyinLevels.size() - 1) {
            biggerBuyin.setEnabled(true);
        }
        if(index >= 0) {
            selectBuyin(buyinLevels.get(index), true);
        }
    }

    @OnClick(R.id.quick_filter_buyin_min)
    public final void onMinBuyinClick(View clickedView) {
        smallerBuyin.setEnabled(false);
        if((buyinLevels.size() - 1) > 0) {
            biggerBuyin.setEnabled(true);
        }
        // A value is selected only when it changes, so a repeat tap neither replays the slide nor
        // notifies the listener.
        if(!this.selectedBuyin.equals(buyinLevels.get(0))) {
            selectBuyin(buyinLevels.get(0), true);
        }
    }

    @OnClick(R.id.quick_filter_buyin_bigger)
    public final void onBiggerBuyinClick(View clickedView) {
        // From 50 in [10, 50, 100] the index is 2, the last position, so bigger is disabled and
        // 100 is selected; when the last level is already selected, nothing is selected.
        final int index = buyinLevels.indexOf(selectedBuyin) + 1;
        if (index > 0) {
            smallerBuyin.setEnabled(true);
        }
        if (index == buyinLevels.size() - 1) {
            biggerBuyin.setEnabled(false);
        }
        if(!this.selectedBuyin.equals(buyinLevels.get(buyinLevels.size() - 1))) {
            selectBuyin(buyinLevels.get(buyinLevels.indexOf(selectedBuyin) + 1), false);
        }
    }

    @OnClick(R.id.quick_filter_buyin_max)
    public final void onMaxBuyinClick(View clickedView) {
        final int index = buyinLevels.size() - 1;
        biggerBuyin.setEnabled(false);
        if (index > 0) {
            smallerBuyin.setEnabled(true);
        }
        // As with min, tapping again at the top level selects nothing.
        if(!this.selectedBuyin.equals(buyinLevels.get(index))) {
            selectBuyin(buyinLevels.get(index), false);
        }
    }

}
