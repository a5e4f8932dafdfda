package com.fenbeza.ui;

import com.fenbeza.view.table.TableView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TableRedrawFunction implements Function1
{
    private final TableView table;

    public TableRedrawFunction(TableView tableView)
    {
        table = tableView;
    }

    @Override
    public final Object invoke(Object value)
    {
        TableView tableView = table;
        // Defers scheduleUpdate(false) by posting it to the table view. The result is always
        // Unit.INSTANCE.
        tableView.post(new TableHideTask(tableView));
        return Unit.INSTANCE;
    }
}
