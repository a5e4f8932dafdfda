/*
 * Hands belonging to one table, kept in a list in the given order; the list is public and can be
 * changed after construction.
 */
package com.fenbeza.ui;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import kotlin.jvm.internal.Intrinsics;

public final class TableHands {

    public final ArrayList<Hand> hands = new ArrayList();
    public final TableId tableId;

    public final Hand getHand(int index) {
        ArrayList<Hand> list = this.hands;
        Hand hand = list.get(index);
        // Throws if the stored element is null, in addition to the usual index range check.
        Intrinsics.checkNotNullExpressionValue(hand, "hands[index]");
        return hand;
    }

    public TableHands(TableId tableId) {
        Intrinsics.checkNotNullParameter(tableId, "tableId");

        this.tableId = tableId;
    }

    public TableHands(TableId tableId, Hand[] hands) {
        Intrinsics.checkNotNullParameter(tableId, "tableId");
        Intrinsics.checkNotNullParameter(hands, "hands");

        this.tableId = tableId;
        // The array is copied before wrapping, so later changes to the caller's array do not reach
        // the list, though the Hand objects themselves are shared.
        this.hands.addAll((Collection) Arrays.asList((Hand[]) Arrays.copyOf(hands, hands.length)));
    }
}
