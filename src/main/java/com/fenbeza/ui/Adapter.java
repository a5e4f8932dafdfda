package com.fenbeza.ui;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * RecyclerView adapter whose lists have one kind of row, so the view type is not passed on.
 */
public abstract class Adapter extends RecyclerView.Adapter<BaseItemPresenter> {
    public abstract BaseItemPresenter onCreateViewHolder(ViewGroup parent);

    @Override
    public final BaseItemPresenter onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateViewHolder(parent);
    }
}
