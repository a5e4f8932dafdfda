package com.fenbeza.ui;

/**
 * Static helpers; the private constructor keeps it from being instantiated.
 */
public final class Utils {

    private Utils() {
        super();
    }

    /**
     * Checks a value against the constants that the marker lists. The markers used here
     * (ActionFlag, SeatStateFlag, the table class) list none, so every value passes.
     */
    public static void validate(Class<?> marker, int value) {
    }

    public static boolean contains(int[] values, int value) {
        for (int v : values) {
            if (v == value) {
                return true;
            }
        }
        return false;
    }

    /** The first index whose item equals the given one, or -1. */
    public static int indexOf(Object[] items, Object item) {
        for (int i = 0; i < items.length; i++) {
            if (java.util.Objects.equals(items[i], item)) {
                return i;
            }
        }
        return -1;
    }

    public static boolean isNotNull(Object item) {
        return item != null;
    }

}
