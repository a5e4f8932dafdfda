/*
 * Parses padding-style shorthand with one, two or four comma-separated values, each given in dp or
 * as a percentage. toRect converts it into a pixel Rect once the available width and height are
 * known. Percentages are kept in the same int fields as dp values, tagged by a flag bit, so toRect
 * can tell them apart side by side.
 */
package com.fenbeza.ui;

import android.graphics.Rect;

final class Insets {
    /**
     * Shared all-zero instance, for which isZero returns true.
     */
    final static Insets ZERO = new Insets();

    final private Rect rect;

    private Insets() {
        this(0, 0, 0, 0);
    }

    private Insets(int left, int top, int right, int bottom) {
        rect = new Rect(left, top, right, bottom);
    }

    /**
     * True when the four stored sides sum to zero or less; a percentage side carries the flag bit
     * and so counts as non-zero, even for "0%".
     */
    final boolean isZero() {
        return rect.left + rect.top + rect.right + rect.bottom <= 0;
    }

    final static Insets parse(String s) {
        String[] numbers = s.split(",");
        for (int i = 0; i < numbers.length; i++) {
            numbers[i] = numbers[i].trim();
        }

        Insets instance;

        // One value applies to every side, so "8" gives 8 dp all round.
        if (numbers.length == 1) {
            int value = parseValue(numbers[0]);
            instance = new Insets(value, value, value, value);
        }
        else if (numbers.length == 2) {
            int h = parseValue(numbers[0]);
            int v = parseValue(numbers[1]);
            instance = new Insets(h, v, h, v);
        }
        else if (numbers.length == 4) {
            int a = parseValue(numbers[0]);
            int b = parseValue(numbers[1]);
            int c = parseValue(numbers[2]);
            int d = parseValue(numbers[3]);
            instance = new Insets(a, b, c, d);
        }
        else {
            // Three values, or more than four, are rejected.
            throw new IllegalArgumentException("Invalid arg count: " + numbers.length + "(" + s + ")");
        }

        return instance;
    }

    // percentage values are marked with the 0x100000 flag bit
    private final static int parseValue(String s) {
        // A blank value has no last character and fails here with an index exception.
        boolean isPercent = s.charAt(s.length() - 1) == '%';
        if (isPercent) {
            s = s.substring(0, s.length() - 1);
        }
        int value = Integer.parseInt(s);
        return isPercent ? value | 0x100000 : value;
    }

    private final static boolean isPercent(int value) {
        return (value & 0x100000) > 0;
    }

    /**
     * Strips the flag and scales by max with integer division, so 25% of 400 gives 100. Values
     * without the flag are returned untouched.
     */
    private final static int resolve(int value, int max) {
        if (isPercent(value)) {
            value &= ~0x100000;
            return value * max / 100;
        }
        return value;
    }

    /**
     * Works on a copy, so the parsed insets stay unchanged and can be resolved again for other
     * sizes. Left and right percentages scale by width, top and bottom percentages by height, and
     * plain values go through dpToPx.
     */
    final Rect toRect(int width, int height) {
        Rect rect = new Rect(this.rect);
        if (isPercent(rect.left)) {
            rect.left = resolve(rect.left, width);
        }
        else {
            rect.left = ViewUtils2.dpToPx(rect.left);
        }

        if (isPercent(rect.right)) {
            rect.right = resolve(rect.right, width);
        }
        else {
            rect.right = ViewUtils2.dpToPx(rect.right);
        }

        if (isPercent(rect.top)) {
            rect.top = resolve(rect.top, height);
        }
        else {
            rect.top = ViewUtils2.dpToPx(rect.top);
        }

        if (isPercent(rect.bottom)) {
            rect.bottom = resolve(rect.bottom, height);
        }
        else {
            rect.bottom = ViewUtils2.dpToPx(rect.bottom);
        }

        return rect;
    }

    @Override
    public final String toString() {
        return super.toString();
    }
}
