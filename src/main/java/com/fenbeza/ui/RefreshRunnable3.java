/*
 * Runnable that refreshes the whole table of its TableEventListener2; onRoundEnded hands it to the
 * animation chain's whenReady.
 */
package com.fenbeza.ui;

import com.fenbeza.view.table.TableView;

final class RefreshRunnable3 implements Runnable {
    private final TableEventListener2 owner;

    @Override
    public final void run() {
        TableView.refreshTable(owner.tableView);
    }

    RefreshRunnable3(TableEventListener2 owner) {
        super();
        this.owner = owner;
    }
}
