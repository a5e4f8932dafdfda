/*
 * Stateless type; the byte constructor only delegates to the private one.
 */
package com.fenbeza.ui;

public final class EmptyHolder {

    private EmptyHolder() {
    }

    public EmptyHolder(byte b){
        this();
    }
}
