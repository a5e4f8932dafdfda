/*
 * Pairs a table with a tournament. In the masked constructor, bit 0 drops the table and bit 1
 * drops the tournament.
 */
package com.fenbeza.ui;

public final class TableBinding {
    private TableBinding(TablePlayer game, Tournament2 tournament) {
        this.table = game;
        this.dealer = tournament;
    }

    public TableBinding(
            TablePlayer table, Tournament2 tournament, int mask
    ) {
        this(
                (mask & (1 << 0)) == 0 ? table : null,
                (mask & (1 << 1)) == 0 ? tournament : null
        );
    }

    public TableBinding() {
        // Mask 3 sets both bits, so both fields start null.
        this(null, null, (1 << 2) - 1);
    }

    public TablePlayer table;
    public Tournament2 dealer;
}
