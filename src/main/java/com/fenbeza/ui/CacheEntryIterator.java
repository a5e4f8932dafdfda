/*
 * Iterates a TourManager's tours by position through valueAt(index); hasNext reads the size on
 * each call, so tours added or removed mid-iteration shift what comes next.
 */
package com.fenbeza.ui;

import java.util.Iterator;

final class CacheEntryIterator implements Iterator {
    int index;
    final TourManager tourManager;

    CacheEntryIterator(TourManager tourManager) {
        this.tourManager = tourManager;
    }

    @Override
    public final Object next() {
        Tournament2 entry = (Tournament2) tourManager.tours.valueAt(index);
        index += 1;
        return entry;
    }

    @Override
    public final boolean hasNext() {
        return index < tourManager.tours.size();
    }
}
