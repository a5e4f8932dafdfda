/*
 * Shows the registration screen on the parent LoadingFragment; ForgotPassClickListener posts it
 * once its slide-out finishes.
 */
package com.fenbeza.ui;

final class ReturnToParentRunnable implements Runnable {
    private final LoadingRegisterFragment fragment;

    ReturnToParentRunnable(LoadingRegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        ((LoadingFragment) this.fragment.getParentFragment()).showRegistration();
    }
}
