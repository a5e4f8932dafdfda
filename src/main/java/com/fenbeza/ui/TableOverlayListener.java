/*
 * Dismissable that, when dismissed, asks the table's listener to refresh. If no listener is set,
 * dismissing does nothing. Such tasks can be registered with BatchCompletion, which dismisses them
 * on completion.
 */
package com.fenbeza.ui;

import com.fenbeza.view.table.TableView;

public final class TableOverlayListener implements Dismissable
{
    private final TableView table;

    public TableOverlayListener(TableView tableView)
    {
        table = tableView;
    }

    @Override
    public final void dismiss()
    {
        TableView tableView = table;
        if (tableView.listener != null)
        {
            tableView.listener.onRefresh();
        }
    }
}
