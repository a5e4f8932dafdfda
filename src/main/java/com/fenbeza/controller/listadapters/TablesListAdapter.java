package com.fenbeza.controller.listadapters;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.fenbeza.platform.R;
import com.fenbeza.ui.Adapter;
import com.fenbeza.ui.BaseItemPresenter;
import com.fenbeza.ui.FilterHolder;
import com.fenbeza.ui.ListItemView;
import com.fenbeza.ui.ResultCallback;
import com.fenbeza.ui.RowHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Lobby list of tables or tournaments. Each row is inflated from the given layout, held by the
 * subclass's RowHolder, and reports taps on its button to clickCallback.
 */
public abstract class TablesListAdapter extends Adapter {
    private final int layoutRes;
    public List rows = new ArrayList();
    // -1 while no row is selected.
    public int selectedIndex = -1;
    public ResultCallback clickCallback;

    public TablesListAdapter(Resources resources) {
        this(resources, R.layout.lobby_ring_list_item, false);
    }

    public TablesListAdapter(Resources resources, int layoutRes, boolean small) {
        this.layoutRes = layoutRes;
    }

    protected abstract RowHolder createRowHolder(ListItemView view);

    /**
     * The list is copied, so the caller may keep changing its own.
     */
    public void setItems(List items) {
        setRows(new ArrayList(items));
    }

    public void setRows(List items) {
        this.rows = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @Override
    public BaseItemPresenter onCreateViewHolder(ViewGroup parent) {
        ListItemView view = (ListItemView) LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
        return createRowHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseItemPresenter holder, int position) {
        bindRow((RowHolder) holder, position);
    }

    public void bindRow(RowHolder holder, int position) {
        holder.listener = clickCallback;
        holder.bind((FilterHolder) rows.get(position));
    }
}
