/*
 * Holds nothing; the public constructor ignores its byte argument.
 */
package com.fenbeza.ui;

public final class EmptyHolder3 {
    private EmptyHolder3() {}

    public EmptyHolder3(byte b) {
        this();
    }
}
