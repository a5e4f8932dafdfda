/*
 * A PlayerSession subclass that adds a public seat field, -1 until it is assigned, and rejects
 * null constructor arguments.
 */
package com.fenbeza.ui;

import kotlin.jvm.internal.Intrinsics;

public final class TableJoin extends PlayerSession
{
    public int seat = -1;


    /**
     * Instantiates a new TableJoin with the given arguments.
     */
    public TableJoin(ScreenEngine engine, TableState joinInfo)
    {
        super(engine, joinInfo);
        // These checks throw on null only after the super constructor has already run with the
        // arguments.
        Intrinsics.checkParameterIsNotNull(engine, "engine");
        Intrinsics.checkParameterIsNotNull(joinInfo, "joinInfo");
    }
}
