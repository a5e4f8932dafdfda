/*
 * Base text notice that cannot be dismissed; subclasses override isDismissible to allow dismissal.
 */
package com.fenbeza.ui;

public class Notice {
    public final String text;

    public Notice(String text) {
        this.text = text;
    }

    public boolean isDismissible() {
        return false;
    }

    public final String getText() {
        return this.text;
    }
}
