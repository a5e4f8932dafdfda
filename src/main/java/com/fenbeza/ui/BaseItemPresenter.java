package com.fenbeza.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * The row holder of every list that an Adapter binds.
 */
public abstract class BaseItemPresenter extends RecyclerView.ViewHolder {
    public BaseItemPresenter(View itemView) {
        super(itemView);
    }
}
