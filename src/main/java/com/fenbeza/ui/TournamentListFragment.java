/*
 * Base for lobby tabs that list filtered items in a ListView backed by a filter cache, swapping
 * the list with a locker view while there is no data. createContentView fills the adapter for the
 * current lobby switch mode and restores the saved scroll position. onResume subscribes
 * filterListener to the cache and posts pollRunnable, which adds dataChangedListener as a loop
 * action. onPause undoes all three and saves the first visible position under a key for each tab.
 * adapterHolder must be set by createContentView; initOnAttach, run from onAttach, is the hook for
 * that.
 */
package com.fenbeza.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.fenbeza.platform.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

abstract class TournamentListFragment<T extends LobbyItem> extends BaseLobbyTabFragment {
    protected FilterCacheBase<T> adapterHolder;
    private ListView listView;
    GameListAdapter adapter;
    /**
     * Created once for each fragment, so onPause removes the same instances that onResume and the
     * poll added.
     */
    final Function0<Unit> dataChangedListener = new LobbyRefreshTask(this);
    private final Runnable pollRunnable = (Runnable) (new PollRunnable(this));

    private final FilterListener filterListener;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        initOnAttach();
    }

    protected abstract void initOnAttach();


    protected abstract int getLayoutId();

    protected abstract int getItemLayoutId();

    @Override
    protected final View createContentView(LayoutInflater inflater, ViewGroup container) {

        View view = inflater.inflate(this.getLayoutId(), container, false);
        listView = (ListView) ButterKnife.findById(view, R.id.lobby_tour_list);
        View locker = ButterKnife.findById(view, R.id.lobby_tour_locker);
        // The locker replaces the list whenever the cache has no items for the current mode.
        dataLocker = new CrossFader(this.listView, locker);
        adapter = new GameListAdapter(this.getEngine(), this.getItemLayoutId());
        boolean playMoney = LobbyBaseFragment.isLobbySwitchOn();
        RoomConfig[] items = adapterHolder.getFilters(playMoney);
        if (items == null) {
            dataLocker.showSecondary();
        } else {
            dataLocker.showPrimary();
            adapter.setItems(items);
            // An empty result shows the no-result view without animation, and only after the list
            // has been laid out.
            if (items.length == 0) {
                ViewUtils2.runWhenLaidOut(listView, (Runnable) () -> showNoResultView(false));
            }
        }
        listView.setAdapter(adapter);
        // The key includes the tab title, so for a tab titled RING it is
        // "lobby_tour_listview_start_RING"; with no saved value the list starts at position 0.
        Integer savedStart = (Integer) getEngine().session.state.get("lobby_tour_listview_start_" + getTabTitle());
        int start = savedStart == null ? 0 : savedStart;
        listView.setSelectionFromTop(start, 0);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        adapterHolder.listeners.add(filterListener);
        // The refresh loop is not added at once; pollRunnable adds it after a delay through the
        // engine environment.
        getEngine().environment.postDelayed(pollRunnable, 500L);
    }

    @Override
    public void onPause() {
        super.onPause();
        adapterHolder.listeners.remove(filterListener);
        // Both the pending post and any loop action already added are removed, because a pause can
        // come before or after pollRunnable has run.
        getEngine().environment.remove(pollRunnable);
        getEngine().taskQueue.removeLoopAction(dataChangedListener);
        getEngine().session.state.put("lobby_tour_listview_start_" + getTabTitle(), listView.getFirstVisiblePosition());
    }

    @Override
    public void setFilterVisible(boolean isPlayMoney) {
        // For stale data the locker is shown, and only the selected tab sends a new request.
        if (adapterHolder.isStale(isPlayMoney)) {
            if (selected) {
                dataLocker.animateToSecondary();
            } else {
                dataLocker.showSecondary();
            }
            if (selected) {
                adapterHolder.requestFilters(isPlayMoney);
            }

        } else {
            // Fresh data is handled like a cache update. With no items on an unselected tab,
            // nothing changes.
            RoomConfig[] items = adapterHolder.getFilters(isPlayMoney);
            if (items != null) {
                adapter.setItems(items);
                if (selected && dataLocker.isSecondaryVisible()) {
                    dataLocker.animateToPrimary();
                } else {
                    dataLocker.showPrimary();
                }
                if (items.length == 0) {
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

    TournamentListFragment() {
        super();

        // The byte marker selects FilterListener's package-visible constructor.
        FilterListener filterListener0 = new FilterListener(this, (byte) 0);
        filterListener = filterListener0;
    }

}
