/*
 * Spin quick filter popup that offers one buy-in toggle built from the distinct durations in the
 * server's PM or RM Countdown list. It also shows the prize label belonging to the current choice.
 * onAttach reads the saved countdown and makes it the model's current entry. onCreateView fills
 * and selects the toggle, shows the matching label, then attaches SpinBuyinListener.
 */
package com.fenbeza.fragments.quickstart;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.fenbeza.platform.R;
import com.fenbeza.portal.view.ToggleButtons;
import com.fenbeza.ui.ChipFormatter;
import com.fenbeza.ui.Countdown;
import com.fenbeza.ui.CountdownChoices;
import com.fenbeza.ui.CountdownDurationGetter;
import com.fenbeza.ui.LabelInfo;
import com.fenbeza.ui.LobbyItem;
import com.fenbeza.ui.OptionalChain;
import com.fenbeza.ui.OrderedMap;
import com.fenbeza.ui.ServerDataState;
import com.fenbeza.ui.SpinBuyinListener;
import com.fenbeza.ui.SpinPrizeUpdater;

import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

public class SpinQuickFilterFragment extends QuickFilterFragment {
    @BindView(R.id.quick_filter_buyin_toggle)
    ToggleButtons buyinChoice;
    @BindView(R.id.quick_filter_prize_fund)
    public TextView prizeFund;
    @BindView(R.id.quick_filter_prize_ticket)
    public ImageView ticket;
    public CountdownChoices filterModel;
    public List<Long> buyinValues;
    /**
     * Empty in PM mode and a dollar sign otherwise.
     */
    private String currencyPrefix;
    private Countdown filter;

    public static SpinQuickFilterFragment newInstance(boolean pmMode, Rect filterRect) {
        return withArguments(new SpinQuickFilterFragment(), pmMode, filterRect, "TWIST");
    }

    @Override
    protected final LobbyItem getCurrentFilter() {
        return filter;
    }

    @Override
    protected final LobbyItem getInitialFilter() {
        return filterModel.current;
    }

    @Override
    protected final int getLayoutRes() {
        return R.layout.frag_quick_spin_filter;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        currencyPrefix = pmMode ? "" : "$";
        ServerDataState lo = getEngine().lobby.serverData;
        Countdown[] countdowns = pmMode ? lo.spinPmFilters : lo.spinRmFilters;
        filter = getEngine().lobby.countdowns.select(pmMode);
        filterModel = new CountdownChoices(countdowns);
        filterModel.current = filter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Ascending distinct durations: 100, 50, 100 give 50, 100, with keys "0" and "1".
        buyinValues = OptionalChain.of(filterModel.entries)
                .map(CountdownDurationGetter.INSTANCE)
                .distinct()
                .sorted()
                .collect(Collectors.toList());
        OrderedMap<String, String> map = new OrderedMap();
        List<Long> buyinValues = this.buyinValues;
        for (Long value : buyinValues) {
            long v = value;
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(currencyPrefix);
            // Each label is the prefix plus the compact chip amount.
            stringBuilder.append(ChipFormatter.formatAmountCompact(v));
            String s = stringBuilder.toString();
            map.put(String.valueOf(map.entries.size()), s);
        }
        buyinChoice.setItems(map);
        // The key is the position of the current duration; an absent value gives "-1".
        buyinChoice.select(String.valueOf(buyinValues.indexOf(filterModel.current.duration)));
        updateBuyinChoice();
        buyinChoice.callback = new SpinBuyinListener(this);
        return view;
    }

    public final void updateBuyinChoice() {
        Optional<LabelInfo> labelToShow = Optional.empty();

        Countdown countdown = filterModel.current;

        ServerDataState lo = getEngine().lobby.serverData;
        Countdown[] countdowns = pmMode ? lo.spinPmFilters : lo.spinRmFilters;
        LabelInfo[] labels = pmMode ? lo.spinPmTexts : lo.spinRmTexts;
        // Server filters and texts are parallel arrays, so the first countdown equal to the
        // current one picks the label at the same index; a match at 2 shows labels[2]. With no
        // match, SpinPrizeUpdater is not called.
        for (int i = 0; i < countdowns.length; i++) {
            if (countdowns[i].equals(countdown)) {
                labelToShow = Optional.of(labels[i]);
                break;
            }
        }

        labelToShow.ifPresent(new SpinPrizeUpdater(this));
    }
}
