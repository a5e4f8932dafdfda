/*
 * Contract for a prompt that exposes its title and can be dismissed.
 */
package com.fenbeza.ui;

public interface TitledPrompt {
    void dismiss();

    CharSequence getTitle();
}
