/*
 * Waits for the tables to close after state 5: on any table change that leaves no active tables,
 * it queues its own removal as a one-shot action and queues a DisconnectCommand.
 */
package com.fenbeza.ui;

final class SeatLoadListener implements TableListener {
    final ConnectionManager manager;

    @Override
    public final void onTableChanged(TablePlayer player, boolean tabChanged) {
        TableManager tables = this.manager.engine.session.session.tables;
        if (tables.activeTables.size() == 0) {
            this.manager.engine.taskQueue.addOneShotAction(new ClearListenerTask(tables, this));
            this.manager.engine.eventBus.queueCallback(new DisconnectCommand());
        }
    }

    SeatLoadListener(ConnectionManager manager) {
        this.manager = manager;
    }
}
