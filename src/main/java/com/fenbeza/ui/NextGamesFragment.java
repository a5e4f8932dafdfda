/*
 * Shows the NEXT! lobby tab: a ListView of TableInfo games with five sortable columns, cross-faded
 * against a loading view. onAttach takes the session's nextLobby, builds the adapter and restores
 * the saved sort column and direction; createContentView then wires the list, headers and sorters
 * and shows any games already loaded. onResume attaches GamesListener to the lobby handler and
 * posts the update starter after 500 ms, and onPause undoes both and also removes listUpdater from
 * the task queue. Column clicks go through applySortColumn, which changes the sort, redraws the
 * sorter states and saves them.
 */
package com.fenbeza.ui;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.fenbeza.fragments.lobby.NextGamesListUpdaterAction;
import com.fenbeza.fragments.lobby.NextGamesStarterAction;
import com.fenbeza.platform.R;
import com.fenbeza.view.ColumnSorter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NextGamesFragment extends BaseLobbyTabFragment {

    private static final String TAG = "mopo-frag.lobby_next";
    public ListView contentView;
    public View loadingView;
    /**
     * columns and headers are parallel arrays of five; index i of each sorts by adapter field i.
     */
    public ColumnSorter[] columns;
    public View[] headers;
    /**
     * Set in onAttach; every read goes through a null check that throws the uninitialized-property
     * exception, so it must not be used before attach.
     */
    private DataController lobby;
    private NextListAdapter dataAdapter;
    private final NextItemClickCallback itemBinder = new ItemBinder(this);
    private final ResultListener lobbyListener = new GamesListener(this);
    private final Function0<Unit> listUpdater = new NextGamesListUpdaterAction(this);
    private final Function0<Unit> updateStarter = new NextGamesStarterAction(this);
    /**
     * Wraps updateStarter once so the same reference can be posted in onResume and removed in
     * onPause.
     */
    private final Runnable updateStarterRunnable = new FunctionRunnable(updateStarter);
    private final String title;
    /**
     * Preference keys for the saved sort column and direction, assigned in the static initializer.
     */
    private static String sortColumnKey;
    private static String sortAscKey;
    public static final NextGamesCompanion companion;

    @Override
    protected String getTabTitle() {
        return title;
    }

    @Override
    public void setFilterVisible(boolean visible) {
        // When the lobby needs a refresh for this switch state, the loading view is shown
        // (animated only while the tab is selected) and a refresh starts unless one is already
        // loading; otherwise the cached games go straight into the adapter.
        if (lobby.needsRefresh(visible)) {
            if (selected) {
                getDataLocker().animateToSecondary();
            } else {
                getDataLocker().showSecondary();
            }
            if (!lobby.isLoading()) {
                lobby.refresh(visible);
            }
        } else {
            TableInfo[] games = lobby.getArrays(visible);
            NextListAdapter adapter = dataAdapter;
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dataAdapter");
            }
            adapter.setItems(games);
        }
    }

    @Override
    public void runOnReady(Runnable action) {
        Intrinsics.checkNotNullParameter(action, "onFilterClosedCallback");
    }

    @Override
    public void onAttach(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        super.onAttach(activity);
        lobby = getEngine().session.nextLobby;
        dataAdapter = new NextListAdapter((Context)getActivity());
        NextListAdapter adapter = dataAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dataAdapter");
        }
        adapter.setClickCallback(itemBinder);
        // Restores the saved sort, falling back to column 3, not ascending, when nothing has been
        // stored.
        int col = getEngine().environment.getStore().getInt(sortColumnKey, 3);
        boolean asc = getEngine().environment.getStore().getBoolean(sortAscKey, false);
        NextListAdapter adapter1 = dataAdapter;
        if (adapter1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dataAdapter");
        }
        adapter1.setSort(col, asc);
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.frag_lobby_next_games, container, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        // The casts assume the layout holds a ListView and ColumnSorter views at these ids.
        this.contentView = (ListView)ViewUtils3.find(view, R.id.lobby_ff_games_list);
        this.loadingView = ViewUtils3.find(view, R.id.ff_games_locker);
        // This order (name, avg pot, capacity, players, blinds) fixes the sort field each column
        // passes to the adapter; the headers below use the same order.
        ColumnSorter[] createList = new ColumnSorter[5];
        createList[0] = (ColumnSorter)ViewUtils3.find(view, R.id.lobby_ff_name_sorter);
        createList[1] = (ColumnSorter)ViewUtils3.find(view, R.id.lobby_ff_avg_pot_sorter);
        createList[2] = (ColumnSorter)ViewUtils3.find(view, R.id.lobby_ff_capacity_sorter);
        createList[3] = (ColumnSorter)ViewUtils3.find(view, R.id.lobby_ff_players_sorter);
        createList[4] = (ColumnSorter)ViewUtils3.find(view, R.id.lobby_ff_blinds_sorter);
        this.columns = (ColumnSorter[])createList;
        View[] headersList = new View[5];
        headersList[0] = (View)ViewUtils3.find(view, R.id.lobby_ff_name_header);
        headersList[1] = (View)ViewUtils3.find(view, R.id.lobby_ff_avg_pot_header);
        headersList[2] = (View)ViewUtils3.find(view, R.id.lobby_ff_capacity_header);
        headersList[3] = (View)ViewUtils3.find(view, R.id.lobby_ff_players_header);
        headersList[4] = (View)ViewUtils3.find(view, R.id.lobby_ff_blinds_header);
        this.headers = headersList;
        view.findViewById(R.id.ff_games_info_more).setOnClickListener((View.OnClickListener)(new HelpClickListener(this)));
        ListView gamesList = this.contentView;
        if (gamesList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("contentView");
        }
        View view2 = this.loadingView;
        if (view2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loadingView");
        }
        // The list is the primary view and loadingView the secondary one, as the show calls below
        // use them; the locker must be set before those calls.
        setDataLocker(new CrossFader(gamesList, view2));
        gamesList = this.contentView;
        if (gamesList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("contentView");
        }
        View[] headers = this.headers;
        if (headers == null) {
            Intrinsics.throwUninitializedPropertyAccessException("headers");
        }
        NextListAdapter adapter = this.dataAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dataAdapter");
        }
        gamesList.setAdapter((ListAdapter)adapter);
        int i = 0;
        // One ColumnClickListener per index is shared by the sorter and the header at that index,
        // so clicking either sorts by the same column.
        for (int length = headers.length; i < length; ++i) {
            ColumnClickListener listener = new ColumnClickListener(this, i);
            ColumnSorter[] columns = this.columns;
            if (columns == null) {
                Intrinsics.throwUninitializedPropertyAccessException("columns");
            }
            columns[i].setOnClickListener((View.OnClickListener)listener);
            headers[i].setOnClickListener((View.OnClickListener)listener);
        }
        adapter = this.dataAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dataAdapter");
        }
        int field = adapter.getSortField();
        NextListAdapter adapter1 = this.dataAdapter;
        if (adapter1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dataAdapter");
        }
        // Draws the sorter states from the sort restored in onAttach, so the header matches the
        // adapter before any click.
        updateColumnSorters(field, adapter1.isAscending());
        boolean onSwt = LobbyBaseFragment.isLobbySwitchOn();
        DataController lobby = this.lobby;
        if (lobby == null) {
            Intrinsics.throwUninitializedPropertyAccessException("lobby");
        }
        // Uses whatever games the lobby already holds for the current switch state.
        TableInfo[] descs = lobby.getArrays(onSwt);
        // With no games the loading view is shown only while the fragment is visible; when it is
        // hidden and there are no games, neither view is switched here.
        if (descs == null && this.isVisible()) {
            getDataLocker().showSecondary();
        } else if (descs != null) {
            getDataLocker().showPrimary();
            NextListAdapter adapter2 = this.dataAdapter;
            if (adapter2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dataAdapter");
            }
            adapter2.setItems(descs);
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        DataController lobby = this.lobby;
        if (lobby == null) {
            Intrinsics.throwUninitializedPropertyAccessException("lobby");
        }
        // Attaches the listener so lobby results reach GamesListener while resumed; onPause
        // detaches the same instance.
        lobby.getHandler().attach(this.lobbyListener);
        ScreenHost environment = this.getEngine().environment;
        // The update starter runs 500 ms after resuming; onPause removes the same runnable.
        environment.postDelayed(this.updateStarterRunnable, (long)500);
    }

    @Override
    public void onPause() {
        super.onPause();
        DataController lobby = this.lobby;
        if (lobby == null) {
            Intrinsics.throwUninitializedPropertyAccessException("lobby");
        }
        lobby.getHandler().detach(this.lobbyListener);
        // Removes listUpdater from the engine task queue so no loop update runs while paused.
        getEngine().taskQueue.removeLoopAction(this.listUpdater);
        ScreenHost environment = this.getEngine().environment;
        environment.remove(this.updateStarterRunnable);
    }

    /**
     * Sets each sorter's state: the one at index gets 1 when ascending or 2 when not, all others
     * 0. For example index 2, not ascending, gives states 0, 0, 2, 0, 0.
     */
    private void updateColumnSorters(int index, boolean ascending) {
        ColumnSorter[] columns = this.columns;
        if (columns == null) {
            Intrinsics.throwUninitializedPropertyAccessException("columns");
        }
        int i = 0;
        for (int length = columns.length; i < length; ++i) {
            if (i == index) {
                ColumnSorter[] columns1 = this.columns;
                if (columns1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("columns");
                }
                columns1[i].setState(ascending ? 1 : 2);
            } else {
                ColumnSorter[] columns1 = this.columns;
                if (columns1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("columns");
                }
                columns1[i].setState(0);
            }
        }
    }

    /**
     * Gives other classes the private adapter, throwing the uninitialized-property exception if
     * onAttach has not set it.
     */
    public static final NextListAdapter getDataAdapter(NextGamesFragment fragment) {
        NextListAdapter dataAdapter = fragment.dataAdapter;
        if (dataAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dataAdapter");
        }
        return dataAdapter;
    }

    /**
     * Clicking the current sort column flips its direction; clicking another column sorts it
     * ascending. Example: field 3 not ascending, clicking 3 gives 3 ascending, while clicking 1
     * gives 1 ascending. The sorters are then redrawn and the column and the adapter's resulting
     * direction are saved to the store.
     */
    public static final void applySortColumn(NextGamesFragment fragment, int index) {
        boolean direction = true;
        NextListAdapter adapter = fragment.dataAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dataAdapter");
        }
        int field = adapter.getSortField();
        if (field == index) {
            NextListAdapter adapter1 = fragment.dataAdapter;
            if (adapter1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dataAdapter");
            }
            NextListAdapter adapter2 = fragment.dataAdapter;
            if (adapter2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dataAdapter");
            }
            // Passes the opposite of the current direction.
            adapter1.setSort(field, adapter2.isAscending() ? false : direction);
        } else {
            NextListAdapter adapter1 = fragment.dataAdapter;
            if (adapter1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dataAdapter");
            }
            adapter1.setSort(index, true);
        }
        NextListAdapter adapter1 = fragment.dataAdapter;
        if (adapter1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dataAdapter");
        }
        // index equals the adapter's sort field after either branch, so it serves for both the
        // redraw and the saved column.
        fragment.updateColumnSorters(index, adapter1.isAscending());
        fragment.getEngine().environment.getStore().setInt(sortColumnKey, index);
        PreferenceStore store = fragment.getEngine().environment.getStore();
        String ascKey = NextGamesFragment.sortAscKey;
        NextListAdapter adapter2 = fragment.dataAdapter;
        if (adapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dataAdapter");
        }
        store.setBoolean(ascKey, adapter2.isAscending());
    }

    /**
     * Gives other classes the private lobby, throwing if onAttach has not set it.
     */
    public static final DataController getLobby(NextGamesFragment fragment) {
        DataController lobby = fragment.lobby;
        if (lobby == null) {
            Intrinsics.throwUninitializedPropertyAccessException("lobby");
        }
        return lobby;
    }

    /**
     * Returns the one listUpdater instance that onPause removes from the task queue.
     */
    public static final Function0<Unit> getListUpdater(NextGamesFragment fragment) {
        return fragment.listUpdater;
    }

    public NextGamesFragment() {
        // Fixes the title that getTabTitle returns.
        this.title = "NEXT!";
    }

    static {
        sortColumnKey = "next.sort.col";
        sortAscKey = "next.sort.asc";
        companion = new NextGamesCompanion((byte)0);
        sortColumnKey = "next.sort.col";
        sortAscKey = "next.sort.asc";
    }
}
