/*
 * Receives the RoomConfig a row reports, marks its schedule as selected so the adapter shows that
 * row waiting, then joins that tour in slot -1.
 */
package com.fenbeza.ui;

final class SelectionListener implements ResultCallback2 {
    final GameListAdapter adapter;

    SelectionListener(GameListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onResult(RoomConfig value) {
        RoomConfig item = value;
        adapter.selectedKey = item.schedule;
        adapter.notifyDataSetChanged();
        adapter.engine.session.session.tours.joinTourInSlot(item.schedule, -1, new ScreenInfoCallback(this));
    }
}
