package com.fenbeza.ui;

/**
 * The byte constructor ignores its argument and only reaches the private one.
 */
public final class ModeResolver {
    private ModeResolver() {
    }

    public ModeResolver(byte b) {
        this();
    }

    /**
     * Bytes 1, 2 and 3 map to English, Russian and Polish; any other byte yields 0.
     */
    public static final int resolve(byte b) {
        switch (b) {
            case 1:
                return OtherOptionsFragment.getLangEnglish();
            case 2:
                return OtherOptionsFragment.getLangRussian();
            case 3:
                return OtherOptionsFragment.getLangPolish();
            default:
                return 0;
        }
    }
}
