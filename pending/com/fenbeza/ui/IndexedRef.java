package com.fenbeza.ui;

/**
 * Pairs an index array with an AnimationWrapper; neither is null-checked.
 */
final class IndexedRef {
    final int[] indices;
    final AnimationWrapper target;

    IndexedRef(int[] indices, AnimationWrapper target) {
        this.indices = indices;
        this.target = target;
    }
}
