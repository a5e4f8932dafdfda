/*
 * onAttach builds the TableFinder and the buy-in and game-type controllers, and onCreateView
 * attaches them and the blinds and table-size toggles to the layout, so onAttach must run first.
 * Each user choice arrives through a small listener class that calls one of the static
 * on...Selected methods. Each of these changes the selector's selection and then rebuilds the
 * choices that follow it, in the order game type, buy-in, blinds, table size. Toggle keys are
 * positions in the blinds and tableSizes fields, so those lists are replaced only when the toggle
 * items are rebuilt from them.
 */
package com.fenbeza.ui;

import kotlin.collections.ArraysKt;
import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenbeza.controller.quickstart.QuickFilterBuyinsController;
import com.fenbeza.controller.quickstart.QuickFilterGameModeTypeController;
import com.fenbeza.fragments.quickstart.QuickFilterFragment;
import com.fenbeza.platform.R;
import com.fenbeza.portal.view.ToggleButtons;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * Quick-start filter screen for ring games. It keeps one TableFinder over the server's
 * filters for the current money mode and keeps the game type, buy-in, blinds and table size
 * choices in step with it.
 */
public final class RingQuickFilterFragment extends QuickFilterFragment {
    /**
     * Created once in the static initializer; it holds no state.
     */
    public static final RingQuickFilterCompanion companion;

    /**
     * Stakes currently shown in blindsChoice; a blinds key is an index into this list.
     */
    private List<Stakes> blinds;
    private QuickFilterBuyinsController buyinsController;
    private QuickFilterGameModeTypeController gametypeController;
    /**
     * Quick filter the session held for this money mode at attach time; getCurrentFilter returns
     * it unchanged even after the user changes the selection.
     */
    private Ranking originFilter;
    /**
     * Set in onAttach and read by every handler; each access checks it and throws an
     * uninitialized-property exception if it is still null.
     */
    private TableFinder selector;
    /**
     * Seat counts currently shown in tableSizeChoice, indexed by that toggle's keys.
     */
    private List<Integer> tableSizes;

    /**
     * Found in onCreateView, so both toggles are null until the view exists.
     */
    public ToggleButtons blindsChoice;
    public ToggleButtons tableSizeChoice;

    @Override
    public final int getLayoutRes() {
        return R.layout.frag_quick_ring_filter;
    }

    @Override
    public final void onAttach(Activity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        super.onAttach(activity);
        ServerDataState serverState = this.getEngine().session.serverState;
        Ranking[] filters;
        // pmMode picks the play-money filter list; otherwise the real-money list is used.
        if (this.pmMode) {
            filters = serverState.getRingPmFilters();
        } else {
            filters = serverState.getRingRmFilters();
        }

        // The session's saved quick filter for the same money mode; a null result fails the
        // not-null check and throws.
        Ranking quickFilter = this.getEngine().session.ringGames.getQuickFilter(this.pmMode);
        Intrinsics.checkExpressionValueIsNotNull(quickFilter, "engine.session.ringGames…getQuickFilter(playMoney)");
        this.originFilter = quickFilter;
        // The selector is built before either controller, because both controllers take their
        // initial values from its selection.
        this.selector = new TableFinder(filters);
        Ranking origin = this.originFilter;
        if (origin == null) {
            Intrinsics.throwUninitializedPropertyAccessException("originFilter");
        }

        Ranking filter;
        TableFinder target;
        // contains compares with equals; when the saved filter matches no server filter, the
        // selector's findNearest result is selected instead of the saved one.
        if (!ArraysKt.contains(filters, origin)) {
            target = this.selector;
            if (target == null) {
                Intrinsics.throwUninitializedPropertyAccessException("selector");
            }

            TableFinder nearestSource = this.selector;
            if (nearestSource == null) {
                Intrinsics.throwUninitializedPropertyAccessException("selector");
            }

            filter = this.originFilter;
            if (filter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("originFilter");
            }

            filter = nearestSource.findNearest(filter);
        } else {
            target = this.selector;
            if (target == null) {
                Intrinsics.throwUninitializedPropertyAccessException("selector");
            }

            filter = this.originFilter;
            if (filter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("originFilter");
            }
        }

        target.setSelected(filter);
        // The source reads the selector through getSelector when asked, so buy-ins follow later
        // selection changes.
        IdListSource buyinsSource = (IdListSource) (new RingBuyinsSource(this));
        TableFinder buyinSelector = this.selector;
        if (buyinSelector == null) {
            Intrinsics.throwUninitializedPropertyAccessException("selector");
        }

        // The controller starts on the buy-in (score) of the filter just selected.
        Long selectedBuyin = buyinSelector.getSelected().getScore();
        TimeListener buyinListener = (TimeListener) (new RingBuyinListener(this));
        this.buyinsController = new QuickFilterBuyinsController(buyinsSource, selectedBuyin, buyinListener);
        TableFinder typesSelector = this.selector;
        if (typesSelector == null) {
            Intrinsics.throwUninitializedPropertyAccessException("selector");
        }

        // Game types come from the selector and the initial one is the selected filter's rank.
        byte[] gameTypes = typesSelector.getGameTypes();
        TableFinder typeSelector = this.selector;
        if (typeSelector == null) {
            Intrinsics.throwUninitializedPropertyAccessException("selector");
        }

        byte gameType = typeSelector.getSelected().getRank();
        CodeListener gameTypeListener = (CodeListener) (new RingGameTypeListener(this));
        this.gametypeController = new QuickFilterGameModeTypeController(gameTypes, gameType, gameTypeListener);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        // The superclass inflates getLayoutRes; a null root throws IllegalArgumentException before
        // any field is touched.
        View view = super.onCreateView(inflater, group, bundle);
        if (view == null) {
            throw new IllegalArgumentException("rootView is null");
        } else {
            Intrinsics.checkExpressionValueIsNotNull(view, "view");
            this.blindsChoice = (ToggleButtons) ViewUtils3.findView(view, R.id.quick_ring_blinds);
            this.tableSizeChoice = (ToggleButtons) ViewUtils3.findView(view, R.id.quick_ring_table_size);
            QuickFilterBuyinsController buyins = this.buyinsController;
            if (buyins == null) {
                Intrinsics.throwUninitializedPropertyAccessException("buyinsController");
            }

            // Both controllers were built in onAttach; if it has not run they are null and the
            // check throws.
            buyins.setUp(view);
            QuickFilterGameModeTypeController gametype = this.gametypeController;
            if (gametype == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gametypeController");
            }

            gametype.setUp(view);
            // Stakes are filled before table sizes. Both read the selector's current selection.
            this.updateBlinds();
            this.updateTableSizes();
            ToggleButtons choice = this.blindsChoice;
            if (choice == null) {
                Intrinsics.throwUninitializedPropertyAccessException("blindsChoice");
            }

            // Callbacks are attached only after both toggles have their items and initial
            // selection.
            choice.setCallback((SelectionListener3) (new RingBlindsListener(this)));
            choice = this.tableSizeChoice;
            if (choice == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tableSizeChoice");
            }

            choice.setCallback((SelectionListener3) (new RingTableSizeListener(this)));
            return view;
        }
    }

    /**
     * Returns the filter saved in the session at attach time, not the user's current choice; the
     * cast throws ClassCastException if it is not a LobbyItem.
     */
    @Override
    public final LobbyItem getCurrentFilter() {
        Ranking origin = this.originFilter;
        if (origin == null) {
            Intrinsics.throwUninitializedPropertyAccessException("originFilter");
        }

        return (LobbyItem) origin;
    }

    /**
     * Returns the selector's current selection, which changes as the user picks options.
     */
    @Override
    public final LobbyItem getInitialFilter() {
        TableFinder current = this.selector;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("selector");
        }

        return (LobbyItem) current.getSelected();
    }

    /**
     * Reloads the seat counts for the current selection into tableSizeChoice and selects the one
     * matching the selected filter's seat. Example: sizes [2, 6, 9] give items "0"→"2", "1"→"6",
     * "2"→"9", and a selected seat of 6 selects key "1".
     */
    private final void updateTableSizes() {
        TableFinder current = this.selector;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("selector");
        }

        List<Integer> seatCounts = current.getSeatCounts();
        Intrinsics.checkExpressionValueIsNotNull(seatCounts, "selector.tableSizes");
        this.tableSizes = seatCounts;
        OrderedMap<String, String> items = new OrderedMap<>();
        List<Integer> sizes = this.tableSizes;
        if (sizes == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tableSizes");
        }

        int count = sizes.size();
        String[] labels = new String[count];
        for (int index = 0; index < count; index++) {
            List<Integer> sizeList = this.tableSizes;
            if (sizeList == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tableSizes");
            }

            // Each label is the seat count as plain decimal text.
            labels[index] = String.valueOf(sizeList.get(index).intValue());
        }

        // keys are the positions of the labels
        for (int index = 0; index < labels.length; index++) {
            String label = labels[index];
            // Using the map's size as the key gives consecutive keys from "0", so two equal labels
            // still get separate entries.
            items.put(String.valueOf(items.size()), label);
        }

        ToggleButtons choice = this.tableSizeChoice;
        if (choice == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tableSizeChoice");
        }

        choice.setItems(items);
        choice = this.tableSizeChoice;
        if (choice == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tableSizeChoice");
        }

        List<Integer> selectedSizes = this.tableSizes;
        if (selectedSizes == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tableSizes");
        }

        TableFinder selected = this.selector;
        if (selected == null) {
            Intrinsics.throwUninitializedPropertyAccessException("selector");
        }

        // indexOf compares Integer values; a seat count not in the list gives -1, so key "-1" is
        // passed, which no item has.
        choice.select(String.valueOf(selectedSizes.indexOf(Integer.valueOf(selected.getSelected().getSeat()))));
    }

    /**
     * Rebuilds blindsChoice from the selector's stakes and selects the entry equal to the selected
     * filter's getPlayer value. Each label is the currency, the formatted small blind, a slash,
     * the separator and the formatted big blind.
     */
    private final void updateBlinds() {
        TableFinder current = this.selector;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("selector");
        }

        List<Stakes> blindsList = current.getBlinds();
        Intrinsics.checkExpressionValueIsNotNull(blindsList, "selector.blinds");
        this.blinds = blindsList;
        OrderedMap<String, String> items = new OrderedMap<>();
        String currency;
        // The currency sign is dropped when the lobby switch is on and is "$" otherwise.
        if (LobbyBaseFragment.isLobbySwitchOn()) {
            currency = "";
        } else {
            currency = "$";
        }

        // on small screens with many options the big blind goes to a second line
        String separator;
        // The separator is used only on small screens with more than three stakes; there it also
        // repeats the currency before the big blind. With three stakes or fewer, or on larger
        // screens, it is empty.
        if (this.getResources().getBoolean(R.bool.quickstart_filter_small_screen)) {
            List<Stakes> smallScreenBlinds = this.blinds;
            if (smallScreenBlinds == null) {
                Intrinsics.throwUninitializedPropertyAccessException("blinds");
            }

            if (smallScreenBlinds.size() > 3) {
                separator = "\\n" + currency;
            } else {
                separator = "";
            }
        } else {
            separator = "";
        }

        List<Stakes> allBlinds = this.blinds;
        if (allBlinds == null) {
            Intrinsics.throwUninitializedPropertyAccessException("blinds");
        }

        String[] labels = new String[allBlinds.size()];
        int length = labels.length;
        for (int index = 0; index < length; index++) {
            StringBuilder builder = new StringBuilder().append(currency);
            List<Stakes> smallBlinds = this.blinds;
            if (smallBlinds == null) {
                Intrinsics.throwUninitializedPropertyAccessException("blinds");
            }

            StringBuilder label = builder.append(ChipFormatter.formatAmount(smallBlinds.get(index).getSmall())).append("/").append(separator);
            List<Stakes> bigBlinds = this.blinds;
            if (bigBlinds == null) {
                Intrinsics.throwUninitializedPropertyAccessException("blinds");
            }

            labels[index] = label.append(ChipFormatter.formatAmount(bigBlinds.get(index).getBig())).toString();
        }

        // Keys are the label positions, as in updateTableSizes, so onBlindsSelected can index
        // blinds with them.
        for (int index = 0; index < labels.length; index++) {
            String label = labels[index];
            items.put(String.valueOf(items.size()), label);
        }

        ToggleButtons choice = this.blindsChoice;
        if (choice == null) {
            Intrinsics.throwUninitializedPropertyAccessException("blindsChoice");
        }

        choice.setItems(items);
        choice = this.blindsChoice;
        if (choice == null) {
            Intrinsics.throwUninitializedPropertyAccessException("blindsChoice");
        }

        List<Stakes> selectedBlinds = this.blinds;
        if (selectedBlinds == null) {
            Intrinsics.throwUninitializedPropertyAccessException("blinds");
        }

        TableFinder selected = this.selector;
        if (selected == null) {
            Intrinsics.throwUninitializedPropertyAccessException("selector");
        }

        // indexOf uses equals on Stakes; no match gives key "-1", which selects no item.
        choice.select(String.valueOf(selectedBlinds.indexOf(selected.getSelected().getPlayer())));
    }

    static {
        companion = new RingQuickFilterCompanion((byte) 0);
    }

    /**
     * Static accessor used by RingBuyinsSource; called before onAttach it throws the
     * uninitialized-property exception.
     */
    public static final TableFinder getSelector(RingQuickFilterFragment fragment) {
        TableFinder current = fragment.selector;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("selector");
        }

        return current;
    }

    /**
     * Reselects by game type, then gives the buy-in controller the new selection's buy-in before
     * rebuilding blinds and table sizes, since all three may change.
     */
    public static final void onGameTypeSelected(RingQuickFilterFragment fragment, byte gameType) {
        TableFinder current = fragment.selector;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("selector");
        }

        current.selectByGameType(gameType);
        QuickFilterBuyinsController buyins = fragment.buyinsController;
        if (buyins == null) {
            Intrinsics.throwUninitializedPropertyAccessException("buyinsController");
        }

        current = fragment.selector;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("selector");
        }

        // The selector is read after selectByGameType, so the buy-in comes from the new selection.
        buyins.setSelectedBuyin(current.getSelected().getScore());
        fragment.updateBlinds();
        fragment.updateTableSizes();
    }

    /**
     * position is the key parsed by RingBlindsListener and indexes the blinds list shown, so an
     * out-of-range value throws IndexOutOfBoundsException. Only table sizes are rebuilt; the
     * buy-in and game type controls are left as they are.
     */
    public static final void onBlindsSelected(RingQuickFilterFragment fragment, int position) {
        TableFinder current = fragment.selector;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("selector");
        }

        List<Stakes> blindsList = fragment.blinds;
        if (blindsList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("blinds");
        }

        current.selectByBlinds(blindsList.get(position));
        fragment.updateTableSizes();
    }

    /**
     * After selectByBuyin the blinds and table sizes are rebuilt from the new selection; the
     * game-type controller is not touched.
     */
    public static final void onBuyinSelected(RingQuickFilterFragment fragment, long buyin) {
        TableFinder current = fragment.selector;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("selector");
        }

        current.selectByBuyin(buyin);
        fragment.updateBlinds();
        fragment.updateTableSizes();
    }

    /**
     * Last choice in the chain: it changes only the selector and refreshes no toggle; the position
     * indexes tableSizes like the blinds key does.
     */
    public static final void onTableSizeSelected(RingQuickFilterFragment fragment, int position) {
        TableFinder current = fragment.selector;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("selector");
        }

        List<Integer> sizes = fragment.tableSizes;
        if (sizes == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tableSizes");
        }

        current.selectBySeats(sizes.get(position).intValue());
    }
}
