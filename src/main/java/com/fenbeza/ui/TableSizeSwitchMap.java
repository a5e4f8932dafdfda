/*
 * Holds five identical lookup tables that map a TableSize ordinal to a case number: SMALL 1,
 * NORMAL 2, LARGE 3. Each array is sized by TableSize.values().length, so every constant has a
 * slot, and any constant other than these three keeps the default 0. All five are filled once, in
 * declaration order, by the static initializer.
 */
package com.fenbeza.ui;

import com.fenbeza.view.table.metrics.TableSize;

public final class TableSizeSwitchMap {
    /**
     * The first table is allocated at its declaration; the other four are created inside the
     * static block just before they are filled.
     */
    public static final int[] $SwitchMap$com$fenbeza$view$table$metrics$TableSize = new int[TableSize.values().length];
    public static final int[] $SwitchMap$com$fenbeza$view$table$metrics$TableSize$;
    public static final int[] $SwitchMap$com$fenbeza$view$table$metrics$TableSize$$;
    public static final int[] $SwitchMap$com$fenbeza$view$table$metrics$TableSize$$$;
    public static final int[] $SwitchMap$com$fenbeza$view$table$metrics$TableSize$$$$;

    static {
        // Unlike ActionsOverlayActionMap, these writes have no NoSuchFieldError guard, so a
        // missing constant makes class initialization fail. For NORMAL, every table holds 2 at
        // NORMAL.ordinal().
        $SwitchMap$com$fenbeza$view$table$metrics$TableSize[TableSize.SMALL.ordinal()] = 1;
        $SwitchMap$com$fenbeza$view$table$metrics$TableSize[TableSize.NORMAL.ordinal()] = 2;
        $SwitchMap$com$fenbeza$view$table$metrics$TableSize[TableSize.LARGE.ordinal()] = 3;
        $SwitchMap$com$fenbeza$view$table$metrics$TableSize$ = new int[TableSize.values().length];
        $SwitchMap$com$fenbeza$view$table$metrics$TableSize$[TableSize.SMALL.ordinal()] = 1;
        $SwitchMap$com$fenbeza$view$table$metrics$TableSize$[TableSize.NORMAL.ordinal()] = 2;
        $SwitchMap$com$fenbeza$view$table$metrics$TableSize$[TableSize.LARGE.ordinal()] = 3;
        $SwitchMap$com$fenbeza$view$table$metrics$TableSize$$ = new int[TableSize.values().length];
        $SwitchMap$com$fenbeza$view$table$metrics$TableSize$$[TableSize.SMALL.ordinal()] = 1;
        $SwitchMap$com$fenbeza$view$table$metrics$TableSize$$[TableSize.NORMAL.ordinal()] = 2;
        $SwitchMap$com$fenbeza$view$table$metrics$TableSize$$[TableSize.LARGE.ordinal()] = 3;
        $SwitchMap$com$fenbeza$view$table$metrics$TableSize$$$ = new int[TableSize.values().length];
        $SwitchMap$com$fenbeza$view$table$metrics$TableSize$$$[TableSize.SMALL.ordinal()] = 1;
        $SwitchMap$com$fenbeza$view$table$metrics$TableSize$$$[TableSize.NORMAL.ordinal()] = 2;
        $SwitchMap$com$fenbeza$view$table$metrics$TableSize$$$[TableSize.LARGE.ordinal()] = 3;
        $SwitchMap$com$fenbeza$view$table$metrics$TableSize$$$$ = new int[TableSize.values().length];
        $SwitchMap$com$fenbeza$view$table$metrics$TableSize$$$$[TableSize.SMALL.ordinal()] = 1;
        $SwitchMap$com$fenbeza$view$table$metrics$TableSize$$$$[TableSize.NORMAL.ordinal()] = 2;
        $SwitchMap$com$fenbeza$view$table$metrics$TableSize$$$$[TableSize.LARGE.ordinal()] = 3;
    }
}
