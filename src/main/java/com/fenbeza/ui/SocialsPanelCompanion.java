/*
 * Stateless companion type; the byte constructor only delegates to the private one.
 */
package com.fenbeza.ui;

public final class SocialsPanelCompanion {

    private SocialsPanelCompanion() {
    }

    public SocialsPanelCompanion(byte b){
        this();
    }
}
