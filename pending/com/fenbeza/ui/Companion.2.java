package com.fenbeza.ui;

public final class Companion {
    private Companion () {
    }

    /**
     * The byte argument is ignored; this public constructor just delegates to the private one.
     */
    public Companion ( byte b ) {
        this();
    }
}
