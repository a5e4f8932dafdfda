/*
 * Consumer that shows the table's fade fragment on each call, whatever player state it gets.
 */
package com.fenbeza.ui;

import java.util.function.Consumer;

final class TableRefreshListener implements Consumer<PlayerState> {
    final TableFragment fragment;

    @Override
    public final void accept(PlayerState value) {
        this.fragment.showFadeFragment();
    }

    TableRefreshListener(TableFragment tableFragment) {
        this.fragment = tableFragment;
    }
}
