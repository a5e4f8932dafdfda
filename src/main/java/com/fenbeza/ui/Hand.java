/*
 * Hand record made of an id and its card bytes. Ordering, equality and hash depend on the id
 * alone, so the cards never affect them.
 */
package com.fenbeza.ui;

import kotlin.jvm.internal.Intrinsics;

public final class Hand implements Comparable {
    public final long id;
    public final byte[] cards;

    public Hand(long id, byte[] data) {
        Intrinsics.checkNotNullParameter(data, "data");
        this.id = id;
        this.cards = data;
    }

    @Override
    public int compareTo(Object object) {
        Hand hand = (Hand)object;
        Intrinsics.checkNotNullParameter(hand, "other");
        // Sorts in ascending id order; a non-Hand argument fails the cast with ClassCastException.
        return this.id < hand.id ? -1 : (this.id == hand.id ? 0 : 1);
    }

    public int hashCode() {
        // Keeps the low 31 bits, so id 0x100000005 hashes to 5.
        return (int)(this.id & 0x7fffffffL);
    }

    @Override
    public boolean equals(Object object) {
        block3: {
            block2: {
                if (this == object) break block2;
                if (object == null || !Intrinsics.areEqual(this.getClass(), object.getClass())) break block3;
                Hand hand = (Hand)object;
                if (!(this.id == hand.id)) break block3;
            }
            return true;
        }
        return false;
    }


}
