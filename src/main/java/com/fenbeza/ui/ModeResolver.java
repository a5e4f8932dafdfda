/*
 * Maps a byte code to one of OtherOptionsFragment's language constants.
 */
package com.fenbeza.ui;

public final class ModeResolver {
    private ModeResolver() {
    }

    public ModeResolver(byte b) {
        this();
    }

    /**
     * Codes 1, 2 and 3 give LANG_EN, LANG_RU and LANG_PL; any other byte, for example 0 or 4,
     * gives 0.
     */
    public static final int resolve(byte b) {
        switch (b) {
            case 1:
                return OtherOptionsFragment.LANG_EN;
            case 2:
                return OtherOptionsFragment.LANG_RU;
            case 3:
                return OtherOptionsFragment.LANG_PL;
            default:
                return 0;
        }
    }
}
