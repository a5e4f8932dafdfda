/*
 * Feeds RoomConfig entries to a list view as SngListItemViewGroup rows. Every inflated row gets
 * the same SelectionListener, which records the chosen schedule in selectedKey and joins the tour.
 * getView shows the waiting indicator on the row whose schedule is that key, and
 * ScreenInfoCallback clears the key when the join completes.
 */
package com.fenbeza.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.fenbeza.view.listitems.SngListItemViewGroup;

public final class GameListAdapter extends BaseAdapter {

    final ScreenEngine engine;
    private final LayoutInflater inflater;
    private final int itemLayoutId;
    private RoomConfig[] items;
    /**
     * Compared by reference with each item's schedule, so only the same TableId instance marks a
     * row as waiting.
     */
    TableId selectedKey;
    private ResultCallback2 selectionListener = new SelectionListener(this);

    public GameListAdapter(ScreenEngine engine, int itemLayoutId) {
        this.engine = engine;
        this.inflater = LayoutInflater.from(engine.activity.getContext());
        this.items = new RoomConfig[0];
        this.itemLayoutId = itemLayoutId;
    }

    @Override
    public final int getCount() {
        return this.items.length;
    }

    @Override
    public final Object getItem(int position) {
        return this.items[position];
    }

    @Override
    public final long getItemId(int position) {
        return this.items[position].schedule.primaryId;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        RoomConfig item = this.items[position];
        SngListItemViewGroup tab;
        // Rows are recycled, so the listener is set only when a row is first inflated.
        if (convertView == null) {
            tab = (SngListItemViewGroup) this.inflater.inflate(this.itemLayoutId, parent, false);
            tab.listener = this.selectionListener;
        } else {
            tab = (SngListItemViewGroup) convertView;
        }
        if (item != null) {
            tab.bind(item);
            tab.setWaitingVisible(this.selectedKey == item.schedule);
        }
        return tab;
    }

    /**
     * Null becomes an empty array so getCount and getItem need no null check; passing the same
     * array again does not notify the list.
     */
    public final void setItems(RoomConfig[] value) {
        if (this.items != value) {
            if (value == null) {
                this.items = new RoomConfig[0];
            } else {
                this.items = value;
            }
            notifyDataSetChanged();
        }
    }
}
