/*
 * Runnable that opens the fragment's terms dialog with the club rules title and text, the same
 * path ShowTermsRunnable uses for the terms.
 */
package com.fenbeza.ui;

import com.fenbeza.fragments.intro.RegisterWithEmailFragment;

public final class ShowClubRulesRunnable implements Runnable {

    private final RegisterWithEmailFragment fragment;

    @Override
    public final void run() {
        RegisterWithEmailFragment fragment = this.fragment;
        fragment.showTermsDialog(fragment.clubRulesTitle, fragment.clubRules);
    }

    public ShowClubRulesRunnable(RegisterWithEmailFragment fragment) {this.fragment = fragment;}
}
