/*
 * Runnable that calls scheduleUpdate(false) on its table view when run.
 */
package com.fenbeza.ui;

import com.fenbeza.view.table.TableView;

final class TableHideTask implements Runnable
{
    private final TableView table;

    TableHideTask(TableView tableView)
    {
        table = tableView;
    }

    @Override
    public final void run()
    {
        table.scheduleUpdate(false);
    }
}
