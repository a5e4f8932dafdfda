package com.fenbeza.ui;

/**
 * A colour with its alpha replaced: portal markup gives a colour and, apart from it, an opacity
 * from 0 (clear) to 255 (solid).
 */
public final class ColorAlpha {

    private ColorAlpha() {
    }

    public static int withAlpha(int color, int alpha) {
        return (color & 0x00FFFFFF) | ((alpha & 0xFF) << 24);
    }
}
