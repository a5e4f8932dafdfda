package com.fenbeza.ui;

/**
 * A fragment that holds an install-disabled dialog: it gives the dialog's text and dismisses it.
 */
public interface TitledPrompt {
    CharSequence getTitle();

    void dismiss();
}
