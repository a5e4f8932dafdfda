/*
 * Sit-and-go quick filter popup that wraps the server's PM or RM LobbyFilter array in a
 * TableSelector. It fills three toggles (tour type, speed and table size) from the distinct values
 * of tables that match the current selection. onAttach must run first to build filterModel and
 * both controllers. onCreateView then sets up the controllers and toggles and attaches the toggle
 * listeners last. Each toggle key is a running position into its sorted choice list.
 */
package com.fenbeza.fragments.quickstart;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.fenbeza.controller.quickstart.QuickFilterBuyinsController;
import com.fenbeza.controller.quickstart.QuickFilterGameModeTypeController;
import com.fenbeza.platform.R;
import com.fenbeza.portal.view.ToggleButtons;
import com.fenbeza.ui.LobbyFilter;
import com.fenbeza.ui.LobbyItem;
import com.fenbeza.ui.OptionalChain;
import com.fenbeza.ui.OrderedMap;
import com.fenbeza.ui.ServerDataState;
import com.fenbeza.ui.GEqualsFilter;
import com.fenbeza.ui.EEqualsFilter;
import com.fenbeza.ui.SngBuyinListener;
import com.fenbeza.ui.SngBuyinsSource;
import com.fenbeza.ui.SngCapacityListener;
import com.fenbeza.ui.SngGameTypeListener;
import com.fenbeza.ui.SngSpeedListener;
import com.fenbeza.ui.SngTourTypeListener;
import com.fenbeza.ui.TableBuyinSelectedMatcher;
import com.fenbeza.ui.TableGameTypeSelectedMatcher;
import com.fenbeza.ui.TableSeatCountMatcher;
import com.fenbeza.ui.TableBlindsExtractor;
import com.fenbeza.ui.TableBuyinCheckMatcher;
import com.fenbeza.ui.TableBuyinMatcher;
import com.fenbeza.ui.TableGameTypeEqualsMatcher;
import com.fenbeza.ui.TableGameTypeMatcher;
import com.fenbeza.ui.TableSeatCountExtractor;
import com.fenbeza.ui.TableSelector;
import com.fenbeza.ui.HValueExtractor;

import java.util.List;
import java.util.stream.Collectors;

public final class SngQuickFilterFragment extends QuickFilterFragment {
    /**
     * Indexed by the speed values 0 to 3 collected in setupSpeedChoice; a larger value would run
     * past the array.
     */
    private static final int[] speedNames = {
            R.string.lobby_filter_normal,
            R.string.lobby_filter_turbo,
            R.string.lobby_filter_hyper,
            R.string.lobby_filter_all_in_shootout
    };
    /**
     * Indexed by the tour type values 0 to 4, where 0 and 1 both read as normal.
     */
    private static int[] tourTypeNames = {
            R.string.lobby_filter_normal,
            R.string.lobby_filter_normal,
            R.string.lobby_filter_knockout,
            R.string.lobby_filter_shootout,
            R.string.lobby_filter_don
    };
    @BindView(R.id.quick_sng_speed)
    ToggleButtons speedChoice;
    @BindView(R.id.quick_sng_table_size)
    ToggleButtons tableSizeChoice;
    @BindView(R.id.quick_sng_tour_type)
    ToggleButtons tourTypeChoice;
    public QuickFilterBuyinsController buyinsController;
    public TableSelector filterModel;
    /**
     * Sorted distinct values behind each toggle; position i matches key String.valueOf(i).
     */
    public List<Integer> speedChoices, tourTypeChoices, tableSizeChoices;
    private LobbyFilter filter;
    private QuickFilterGameModeTypeController gameModeController;

    public static SngQuickFilterFragment newInstance(boolean pmMode, Rect filterRect) {
        return withArguments(new SngQuickFilterFragment(), pmMode, filterRect, "S'N'G");
    }

    @Override
    protected final LobbyItem getCurrentFilter() {
        return filter;
    }

    @Override
    protected final LobbyItem getInitialFilter() {
        return filterModel.selected;
    }

    @Override
    protected final int getLayoutRes() {
        return R.layout.frag_quick_sng_filter;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ServerDataState lo = getEngine().lobby.serverData;
        LobbyFilter[] filters = pmMode ? lo.sngPmFilters : lo.sngRmFilters;
        filter = getEngine().lobby.sngFilters.ranking(pmMode);
        filterModel = new TableSelector(filters);
        // The selection starts as the same object returned as the current filter. While
        // filterModel.selected still holds it, onApplyClick takes the plain-close branch.
        filterModel.selected = filter;
        gameModeController = new QuickFilterGameModeTypeController(filterModel.getGameTypes(), filterModel.selected.level, new SngGameTypeListener(this));
        buyinsController = new QuickFilterBuyinsController(new SngBuyinsSource(this), filterModel.selected.limit, new SngBuyinListener(this));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        gameModeController.setUp(view);
        buyinsController.setUp(view);
        setupTourTypeChoice();
        setupSpeedChoice();
        setupTableSizeChoice();

        // Listeners are set after all three setups, so the initial select calls happen before they
        // are in place.
        tourTypeChoice.callback = new SngTourTypeListener(this);
        speedChoice.callback = new SngSpeedListener(this);
        tableSizeChoice.callback = new SngCapacityListener(this);
        return view;
    }

    public final void setupSpeedChoice() {
        // Speed values come from tables that match the selected game type, buy-in and seat count.
        // For example, values 1, 0, 1 give 0, 1, shown as normal and turbo.
        speedChoices = (List<Integer>) OptionalChain.of(filterModel.tables)
                .filter(new TableGameTypeSelectedMatcher(filterModel))
                .filter(new TableBuyinSelectedMatcher(filterModel))
                .filter(new TableSeatCountMatcher(filterModel))
                .map(TableBlindsExtractor.EXTRACTOR)
                .distinct()
                .sorted()
                .collect(Collectors.toList());
        OrderedMap map = new OrderedMap();
        String[] labels = new String[speedChoices.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = getContext().getResources().getString(speedNames[speedChoices.get(i)]);
        }
        for (String label : labels) {
            map.put(String.valueOf(map.entries.size()), label);
        }
        speedChoice.setItems(map);
        // Picks the position of the selection's filter value: 1 in 0, 1 gives "1", and a value not
        // offered gives "-1".
        speedChoice.select(String.valueOf(speedChoices.indexOf(filterModel.selected.filter)));
    }

    public final void setupTourTypeChoice() {
        // Unlike speed, only game type and buy-in narrow the tables here.
        tourTypeChoices = (List<Integer>) OptionalChain.of(filterModel.tables)
                .filter(new TableGameTypeMatcher(filterModel))
                .filter(new TableBuyinMatcher(filterModel))
                .map(TableSeatCountExtractor.EXTRACTOR)
                .distinct()
                .sorted()
                .collect(Collectors.toList());
        OrderedMap map = new OrderedMap();
        String[] labels = new String[tourTypeChoices.size()];
        for (int i = 0; i < labels.length; i++) {
            // Each value indexes tourTypeNames, so 2 gives the knockout label.
            labels[i] = getContext().getResources().getString(tourTypeNames[tourTypeChoices.get(i)]);
        }
        for (String label : labels) {
            map.put(String.valueOf(map.entries.size()), String.valueOf(label));
        }
        tourTypeChoice.setItems(map);
        tourTypeChoice.select(String.valueOf(tourTypeChoices.indexOf(filterModel.selected.count)));
    }

    public final void setupTableSizeChoice() {
        // Four matchers narrow the tables, and the extracted values are shown as plain numbers.
        tableSizeChoices = (List<Integer>) OptionalChain.of(filterModel.tables)
                .filter(new TableGameTypeEqualsMatcher(filterModel))
                .filter(new TableBuyinCheckMatcher(filterModel))
                .filter(new EEqualsFilter(filterModel))
                .filter(new GEqualsFilter(filterModel))
                .map(HValueExtractor.INSTANCE)
                .distinct()
                .sorted()
                .collect(Collectors.toList());
        OrderedMap map = new OrderedMap();
        String[] labels = new String[tableSizeChoices.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = tableSizeChoices.get(i).toString();
        }
        for (String label : labels) {
            map.put(String.valueOf(map.entries.size()), String.valueOf(label));
        }
        tableSizeChoice.setItems(map);
        // Picks the position of the selection's variant value; an absent value gives "-1".
        tableSizeChoice.select(String.valueOf(tableSizeChoices.indexOf(filterModel.selected.variant)));
    }
}
