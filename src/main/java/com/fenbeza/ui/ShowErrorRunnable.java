/*
 * Shows a failed registration: it stops the button progress, puts the result's fail reason into
 * the error text and slides the text in from the left.
 */
package com.fenbeza.ui;

import android.view.View;

import com.fenbeza.fragments.intro.RegisterWithEmailFragment;

public final class ShowErrorRunnable implements Runnable {

    private final RegisterWithEmailFragment fragment;
    private final RegisterResult response;

    @Override
    public final void run() {
        RegisterWithEmailFragment fragment = this.fragment;
        String registerErrorMessage = this.response.failReason;
        fragment.buttonProgress.stop();
        fragment.errorText.setVisibility(View.VISIBLE);
        fragment.errorText.setText(registerErrorMessage);
        // Starting at minus the full screen width puts the text off screen on the left before it
        // slides to its laid-out place; SlideOutClickListener later slides it out to the right.
        PropertyAnimator.ofFloat(fragment.errorText,
            "translationX",
            -fragment.getEngine().activity.getScreenWidth(),
            0.0f
        ).start();
    }

    public ShowErrorRunnable(RegisterWithEmailFragment fragment, RegisterResult response) {
        this.fragment = fragment;
        this.response = response;
    }
}
