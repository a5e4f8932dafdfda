package com.fenbeza.ui;

import com.fenbeza.ui.ajx;

final class TableRefreshListener<T> implements ajx {
    final TableFragment fragment;

    /**
     * The value is ignored; every call shows the fade fragment.
     */
    @Override
    public final void a(Object value) {
        this.fragment.showFadeFragment();
    }

    TableRefreshListener(TableFragment tableFragment) {
        this.fragment = tableFragment;
    }
}
