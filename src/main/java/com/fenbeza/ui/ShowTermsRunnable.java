package com.fenbeza.ui;

import com.fenbeza.fragments.intro.RegisterWithEmailFragment;

/**
 * Runnable that opens the fragment's terms dialog with the terms title and body;
 * ShowClubRulesRunnable does the same for the club rules.
 */
public final class ShowTermsRunnable implements Runnable {

    private final RegisterWithEmailFragment fragment;

    @Override
    public final void run() {
        RegisterWithEmailFragment fragment = this.fragment;
        fragment.showTermsDialog(fragment.termsTitle, fragment.termsBody);
    }

    public ShowTermsRunnable(RegisterWithEmailFragment fragment) {
        this.fragment = fragment;
    }
}
