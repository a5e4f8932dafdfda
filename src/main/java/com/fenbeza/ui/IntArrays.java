package com.fenbeza.ui;

/**
 * Lookups in int arrays, such as a drawable's state set or a table of wire codes; ArrayUtils does
 * the work.
 */
public final class IntArrays {

    private IntArrays() {
    }

    /**
     * The first index of key, or -1 when the array does not hold it.
     */
    public static int indexOf(final int[] array, final int key) {
        return ArrayUtils.indexOf(array, key);
    }

    public static boolean contains(final int[] array, final int key) {
        return ArrayUtils.contains(array, key);
    }
}
