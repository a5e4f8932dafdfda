/*
 * Parses and stores one layout dimension from markup: a fixed size in dp, a percentage of an
 * available maximum, wrap, match parent, or a layout weight, optionally combined with a base size.
 * parse turns the attribute text into an immutable instance. resolve later turns it into pixels or
 * a LayoutParams constant once the maximum is known. Containers such as OverlayElement read weight
 * separately.
 */
package com.fenbeza.ui;

import android.view.ViewGroup;

final class DimensionSpec {
    /**
     * Equal to what parse returns for "0"; ImageElement uses it to detect an unset image size.
     */
    final static DimensionSpec ZERO = new DimensionSpec(false, 0);
    final static DimensionSpec WRAP = new DimensionSpec(false, ViewGroup.LayoutParams.WRAP_CONTENT);
    /**
     * Holds MATCH_PARENT, which resolve passes through unchanged.
     */
    final static DimensionSpec AUTO = new DimensionSpec(false, ViewGroup.LayoutParams.MATCH_PARENT);

    /**
     * True when value is a percentage of the maximum passed to resolve rather than a size in dp.
     */
    final private boolean fill;
    final int value;
    /**
     * Layout weight; 0 means no weight, and any positive value makes OverlayElement use
     * MATCH_PARENT instead of calling resolve.
     */
    final int weight;

    private DimensionSpec(boolean fill, int value, int weight) {
        this.fill   = fill;
        this.value  = value;
        this.weight = weight;
    }

    private DimensionSpec(boolean fill, int value) {
        this(fill, value, 0);
    }

    private DimensionSpec(int weight) {
        this(false, 0, weight);
    }

    /**
     * Percentages scale the maximum with integer division, so 50% of 1080 gives 540. MATCH_PARENT
     * and WRAP_CONTENT pass through as their negative constants, and anything else is treated as
     * dp and converted to pixels. A weight-only spec has value 0 and resolves to dpToPx(0).
     */
    final int resolve(int max) {
        return fill
            ? value * max / 100
            : value == ViewGroup.LayoutParams.MATCH_PARENT || value == ViewGroup.LayoutParams.WRAP_CONTENT
            ? value
            : ViewUtils2.dpToPx(value);
    }

    @Override
    public final String toString() {
        return super.toString();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DimensionSpec that = (DimensionSpec) o;

        if (fill != that.fill) {
            return false;
        }
        if (value != that.value) {
            return false;
        }
        return weight == that.weight;
    }

    @Override
    public final int hashCode() {
        int result = (fill ? 1 : 0);
        result = 31 * result + value;
        result = 31 * result + weight;
        return result;
    }

    /**
     * Accepted forms are "*" or "3*" for a weight, "wrap", "120" for dp, "50%" for a percentage,
     * and a base plus a weight joined by '+', such as "wrap+2*" or "50%+*". Surrounding whitespace
     * is ignored, and malformed numbers raise IllegalArgumentException.
     */
    final static DimensionSpec parse(String s) {
        String str = s.trim();
        boolean fill;
        int v, w;

        if (str.equals("*")) {
            return new DimensionSpec(1);
        }

        if (str.equals("wrap")) {
            return new DimensionSpec(false, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        else if (str.indexOf('+') == -1) {
            // Without '+', a trailing '*' means a weight with no base, so "3*" gives weight 3.
            if (str.endsWith("*")) {
                return new DimensionSpec(Integer.parseInt(str.substring(0, str.length() - 1)));
            }

            int[] ints = parseInts(str);
            return new DimensionSpec(ints[0] != 0, ints[1]);
        }
        else {
            String[] ss = str.split("\\+");
            // More than one '+', or a trailing '+', gives a part count other than two and is
            // rejected.
            if (ss.length != 2) {
                throw new IllegalArgumentException(str);
            }

            ss[0] = ss[0].trim();
            ss[1] = ss[1].trim();
            // Either order is accepted when wrap is involved: "2*+wrap" is swapped to "wrap+2*" so
            // that the weight part sits in ss[1].
            if (ss[1].equals("wrap")) {
                String tmp = ss[0]; ss[0] = ss[1]; ss[1] = tmp;
            }

            if (ss[0].equals("wrap")) {
                fill = false; v = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            else {
                int[] ints = parseInts(ss[0]);
                fill = ints[0] != 0; v = ints[1];
            }

            // The second part must be a weight ending in '*', so "50%+20" is rejected.
            if (ss[1].charAt(ss[1].length() - 1) != '*') {
                throw new IllegalArgumentException(s);
            }

            String weight = ss[1].substring(0, ss[1].length() - 1);
            // A bare '*' after '+' means weight 1.
            w = weight.length() > 0 ? Integer.parseInt(weight) : 1;
            return new DimensionSpec(fill, v, w);
        }
    }

    final static DimensionSpec fixed(int value) {
        return new DimensionSpec(false, value);
    }

    /**
     * Returns {1, n} for "n%" and {0, n} otherwise. A non-numeric body is rethrown as
     * IllegalArgumentException carrying the string without its '%'.
     */
    private final static int[] parseInts(String s) {
        try {
            boolean fill = s.charAt(s.length() - 1) == '%';
            if (fill) {
                s = s.substring(0, s.length() - 1);
            }
            return new int[]{ fill ? 1 : 0, Integer.parseInt(s) };
        }
        catch (NumberFormatException ex) {
            throw new IllegalArgumentException(s, ex);
        }
    }
}
