package com.fenbeza.ui;

/**
 * Pairs an index array with an ActionOwner; neither is null-checked.
 */
final class IndexedRef {
    final int[] indices;
    final ActionOwner target;

    IndexedRef(int[] indices, ActionOwner target) {
        this.indices = indices;
        this.target = target;
    }
}
