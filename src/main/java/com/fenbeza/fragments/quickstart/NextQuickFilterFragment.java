/*
 * Quick filter popup that builds a PointSearch over the server's PM or RM reward list and starts
 * from the entry nearest the saved settings. It fills a table-size toggle from the entries that
 * match the current tier and points. onAttach must run before onCreateView, because the model and
 * both controllers it creates are set up there. The base class compares filterSettings with
 * filterModel.nearest to decide whether applying sends anything.
 */
package com.fenbeza.fragments.quickstart;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.fenbeza.controller.quickstart.QuickFilterBuyinsController;
import com.fenbeza.controller.quickstart.QuickFilterGameModeTypeController;
import com.fenbeza.platform.R;
import com.fenbeza.portal.view.ToggleButtons;
import com.fenbeza.ui.DistanceComparator;
import com.fenbeza.ui.LobbyItem;
import com.fenbeza.ui.NextFilterIdSelector;
import com.fenbeza.ui.NextFilterListProvider;
import com.fenbeza.ui.NextFilterSelector;
import com.fenbeza.ui.OptionalChain;
import com.fenbeza.ui.OrderedMap;
import com.fenbeza.ui.PointSearch;
import com.fenbeza.ui.Reward;
import com.fenbeza.ui.PointsMatcher3;
import com.fenbeza.ui.QuantityGetter;
import com.fenbeza.ui.TierMatcher;
import com.fenbeza.ui.ServerDataState;

import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

public final class NextQuickFilterFragment extends QuickFilterFragment {
    public QuickFilterBuyinsController buyinsController;
    public PointSearch filterModel;
    /**
     * Saved lobby settings for this mode, returned as the current filter.
     */
    private Reward filterSettings;
    @BindView(R.id.quick_next_table_size)
    ToggleButtons tableSizeChoice;
    private List<Integer> tableSizeChoices;
    private QuickFilterGameModeTypeController gameModeController;

    public static Fragment newInstance(boolean pmMode, Rect filterRect) {
        return withArguments(new NextQuickFilterFragment(), pmMode, filterRect, "NEXT!");
    }

    @Override
    protected final LobbyItem getCurrentFilter() {
        return filterSettings;
    }

    @Override
    protected final LobbyItem getInitialFilter() {
        return filterModel.nearest;
    }

    @Override
    protected final int getLayoutRes() {
        return R.layout.frag_quick_next_filter;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ServerDataState lo = getEngine().lobby.serverData;
        Reward[] rewards = pmMode ? lo.nextPmFilters : lo.nextRmFilters;
        filterSettings = getEngine().lobby.rewards.select(pmMode);
        filterModel = new PointSearch(rewards);
        // The nearest entry is the minimum under DistanceComparator, measured from the saved
        // settings. An empty reward list has no minimum, so attaching fails with
        // IllegalStateException.
        Optional nearest = OptionalChain.of(filterModel.points).min(new DistanceComparator(filterSettings));
        if (!nearest.isPresent()) {
            throw new IllegalStateException();
        }
        filterModel.nearest = (Reward) nearest.get();
        gameModeController = new QuickFilterGameModeTypeController(filterModel.findNearest(), filterModel.nearest.tier, new NextFilterSelector(this));
        buyinsController = new QuickFilterBuyinsController(new NextFilterListProvider(this), filterModel.nearest.points, new NextFilterIdSelector(this));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedState) {
        View view = super.onCreateView(inflater, container, savedState);
        gameModeController.setUp(view);
        buyinsController.setUp(view);
        setupTableSizeChoice();
        return view;
    }

    public final void setupTableSizeChoice() {
        // Choices are the distinct quantities of entries that pass both matchers, in ascending
        // order. For example, quantities 6, 2, 6, 9 give 2, 6, 9.
        tableSizeChoices = (List<Integer>) OptionalChain.of(filterModel.points)
                .filter(new TierMatcher(filterModel))
                .filter(new PointsMatcher3(filterModel))
                .map(QuantityGetter.INSTANCE)
                .distinct()
                .sorted()
                .collect(Collectors.toList());
        OrderedMap map = new OrderedMap();
        String[] items = new String[tableSizeChoices.size()];
        for (int i = 0; i < items.length; i++) {
            items[i] = tableSizeChoices.get(i).toString();
        }
        for (String item : items) {
            // Each put adds one entry, so keys run "0", "1", ... and double as indexes into
            // tableSizeChoices.
            map.put(String.valueOf(map.entries.size()), item);
        }
        tableSizeChoice.setItems(map);
        // Selects the position of the nearest entry's quantity: 6 in 2, 6, 9 selects "1". A
        // quantity not in the list gives key "-1".
        tableSizeChoice.select(String.valueOf(tableSizeChoices.indexOf(filterModel.nearest.quantity)));
    }
}
