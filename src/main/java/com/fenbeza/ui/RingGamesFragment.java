/*
 * Shows the RING lobby tab: a RecyclerView of FilterHandle ring entries with six sortable columns,
 * cross-faded against a loading view. onAttach takes the session's ringLobby, onCreate builds the
 * adapter with the saved sort, and createContentView wires sorters and headers and shows cached
 * entries. onResume registers the mode, table and connection listeners and posts RefreshRunnable
 * after 500 ms, which puts refreshAction into the task queue. onPause removes all of these and
 * saves the first visible position, which createContentView restores on the next build.
 */
package com.fenbeza.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.fenbeza.platform.R;
import com.fenbeza.view.ColumnSorter;
import kotlin.jvm.functions.Function0;

import java.util.Arrays;
import java.util.List;
import kotlin.Unit;

public final class RingGamesFragment extends BaseLobbyTabFragment {

    /**
     * Package-visible so the listener and runnable classes of this package can read them.
     */
    TableFilterCache lobby;
    RingListAdapter adapter;
    RecyclerView recyclerView;
    private final ModeChangeListener modeListener = new ModeChangeListener(this, (byte)0);
    private final TableListener tableListener = new TableUpdateListener(this);
    /**
     * Six sorters, index i sorting by adapter field i; filled in createContentView.
     */
    private final ColumnSorter[] columns = new ColumnSorter[6];
    /**
     * Added to the task queue by RefreshRunnable and on connect; removed in onPause and on
     * disconnect.
     */
    final Function0<Unit> refreshAction = new RefreshAction(this);
    private final ConnectionListener lifecycleListener = new LifecycleListener(this);
    private final Runnable refreshRunnable = new RefreshRunnable(this);

    @Override
    protected String getTabTitle() {
        return "RING";
    }

    /**
     * Returns null when the lobby has no filters for this switch state. Otherwise it marks each
     * entry active when the table manager already has its table and returns a fixed-size list
     * backed by the lobby's own array, so the flags land on the shared entries.
     */
    List<FilterHandle> getRingGames(boolean onSwt) {
        FilterHandle[] lobbyGames = this.lobby.getFilters(onSwt);
        List listOfGames = null;
        if (lobbyGames != null) {
            TableManager manager = this.getEngine().session.client.tableManager;
            int i = 0;
            for (int length = lobbyGames.length; i < length; ++i) {
                FilterHandle game = lobbyGames[i];
                // The cast assumes each entry's source is a TableData.
                game.active = manager.hasTable(((TableData)game.source).tableId);
            }
            listOfGames = Arrays.asList(lobbyGames);
        }
        return listOfGames;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.lobby = this.getEngine().session.ringLobby;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.adapter = new RingListAdapter(this.getEngine());
        this.adapter.clickCallback = new ItemSelectListener(this);
        // Falls back to column 3, not ascending, when nothing was saved; SortClickListener writes
        // these keys.
        int col = this.getEngine().environment.getStore().getInt("ring.sort.col", 3);
        boolean asc = this.getEngine().environment.getStore().getBoolean("ring.sort.asc", false);
        this.adapter.setSort(col, asc);
    }

    @Override
    public void onResume() {
        super.onResume();
        this.lobby.listeners.attach(this.modeListener);
        // onPause removes refreshRunnable, so a pause within 500 ms keeps refreshAction out of the
        // queue.
        this.getEngine().environment.postDelayed(this.refreshRunnable, 500);
        this.getEngine().session.client.tableManager.addListener(this.tableListener);
        this.getEngine().sessionController.addListener(this.lifecycleListener);
        // When the adapter prefers its first entry, ScrollToFirstRunnable scrolls there after 400
        // ms and clears the preference.
        if (this.adapter.preferFirst) {
            this.recyclerView.postDelayed(new ScrollToFirstRunnable(this), 400);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        this.lobby.listeners.detach(this.modeListener);
        this.getEngine().environment.remove(this.refreshRunnable);
        this.getEngine().taskQueue.removeLoopAction(this.refreshAction);
        this.getEngine().session.client.tableManager.removeListener(this.tableListener);
        // The cast assumes the LinearLayoutManager set in createContentView; the position is kept
        // in session uiState for the next build.
        int firstVisible = ((LinearLayoutManager)this.recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        this.getEngine().session.uiState.put("lobby_ring_list_start", firstVisible);
        this.getEngine().sessionController.removeListener(this.lifecycleListener);
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.frag_lobby_ring_games, container, false);
        View ringGamesLocker = ButterKnife.findById(view, R.id.ring_games_locker);
        View gamesList = ButterKnife.findById(view, R.id.lobby_ringgames_list);
        recyclerView = (RecyclerView)gamesList;
        recyclerView.setHasFixedSize(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        // The list is the primary view and the locker view the secondary one, as the show calls
        // use them.
        this.dataLocker = new CrossFader((View)recyclerView, ringGamesLocker);
        // This order (table no, avg pot, plrs, players, queue, blinds) fixes each column's sort
        // field; the headers use the same order, with lobby_plrs_flop_header at index 2.
        this.columns[0] = ButterKnife.findById(view, R.id.lobby_table_no_sorter);
        this.columns[1] = ButterKnife.findById(view, R.id.lobby_avg_pot_sorter);
        this.columns[2] = ButterKnife.findById(view, R.id.lobby_plrs_sorter);
        this.columns[3] = ButterKnife.findById(view, R.id.lobby_players_sorter);
        this.columns[4] = ButterKnife.findById(view, R.id.lobby_queue_sorter);
        this.columns[5] = ButterKnife.findById(view, R.id.lobby_blinds_sorter);
        View[] headers = new View[]{ButterKnife.findById(view, R.id.lobby_table_no_header),
                ButterKnife.findById(view, R.id.lobby_avg_pot_header),
                ButterKnife.findById(view, R.id.lobby_plrs_flop_header),
                ButterKnife.findById(view, R.id.lobby_players_header),
                ButterKnife.findById(view, R.id.lobby_queue_header),
                ButterKnife.findById(view, R.id.lobby_blinds_header)};
        this.recyclerView.setAdapter(this.adapter);
        // Loops six times, matching the length of both arrays.
        for (int i = 0; i < 6; i++) {
            SortClickListener listener = new SortClickListener(this, i);
            this.columns[i].setOnClickListener(listener);
            headers[i].setOnClickListener(listener);
        }
        // Draws the sorter states from the sort restored in onCreate.
        this.updateColumnSorters(this.adapter.sortField, this.adapter.ascending);

        boolean onSwt = LobbyBaseFragment.isLobbySwitchOn();
        // With no filters yet the loading view is shown; otherwise the cached entries are placed.
        if (this.lobby.getFilters(onSwt) == null) {
            this.dataLocker.showSecondary();
        } else {
            List<FilterHandle> games = this.getRingGames(onSwt);
            if (games != null) {
                adapter.setItems(games);
                if (games.size() == 0) {
                    // Waits for layout before showing the no-result view, passing false where
                    // setFilterVisible passes selected.
                    ViewUtils2.runWhenLaidOut(recyclerView, () -> showNoResultView(false));
                }
            }

            // Restores the position saved in onPause; a missing value counts as 0, and 0 skips the
            // scroll.
            Integer savedValue = (Integer)this.getEngine().session.uiState.get("lobby_ring_list_start");
            int savedStart;
            if (savedValue == null) {
                savedStart = 0;
            } else {
                savedStart = savedValue;
            }
            if (savedStart != 0) {
                recyclerView.scrollToPosition(savedStart);
            }
        }
        return view;
    }

    /**
     * Sets each sorter's state: 1 at index when ascending, 2 when not, 0 elsewhere; for example
     * index 5, ascending, gives 0, 0, 0, 0, 0, 1.
     */
    void updateColumnSorters(int index, boolean ascending) {
        for (int i = 0; i < this.columns.length; ++i) {
            if (i == index) {
                this.columns[i].setState(ascending ? 1 : 2);
            } else {
                this.columns[i].setState(0);
            }
        }
    }

    @Override
    public void setFilterVisible(boolean visible) {
        // While the lobby still lacks data for this switch state, the loading view is shown
        // (animated only while selected) and filters are requested each time, without the loading
        // check NextGamesFragment makes.
        if (this.lobby.isLoading(visible)) {
            if (selected) {
                dataLocker.animateToSecondary();
            } else {
                dataLocker.showSecondary();
            }

            this.lobby.requestFilters(visible);
        } else {
            // With entries, the list is brought forward and the no-result view follows whether the
            // list is empty; null entries go back to the loading view only while selected, and
            // change nothing otherwise.
            List<FilterHandle> games = this.getRingGames(visible);
            if (games != null) {
                this.adapter.setItems(games);
                if (selected && dataLocker.isSecondaryVisible()) {
                    dataLocker.animateToPrimary();
                } else {
                    dataLocker.showPrimary();
                }

                if (games.size() == 0) {
                    showNoResultView(selected);
                } else {
                    hideNoResultView();
                }
            } else if (selected) {
                dataLocker.animateToSecondary();
                hideNoResultView();
            }
        }
    }

    /**
     * Static so JoinCallback can clear the flag without a fragment reference.
     */
    static void clearJoining(FilterHandle game) {
        game.pending = false;
    }
}
