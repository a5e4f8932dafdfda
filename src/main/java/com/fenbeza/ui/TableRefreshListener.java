package com.fenbeza.ui;

import com.fenbeza.ui.ajx;

final class TableRefreshListener implements ajx<PlayerState> {
    final TableFragment fragment;

    /**
     * The value is ignored; every call shows the fade fragment.
     */
    @Override
    public final void a(PlayerState value) {
        this.fragment.showFadeFragment();
    }

    TableRefreshListener(TableFragment tableFragment) {
        this.fragment = tableFragment;
    }
}
