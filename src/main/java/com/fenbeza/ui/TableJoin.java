package com.fenbeza.ui;

import com.fenbeza.ui.epy;

public final class TableJoin extends PlayerSession
{
    /**
     * Starts at -1; the constructor leaves it at that value.
     */
    public int seat = -1;


    /**
     * Instantiates a new TableJoin with the given arguments.
     */
    public TableJoin(ScreenEngine engine, TableState joinInfo)
    {
        super(engine, joinInfo);
        epy.b(engine, "engine");
        epy.b(joinInfo, "joinInfo");
    }
}
