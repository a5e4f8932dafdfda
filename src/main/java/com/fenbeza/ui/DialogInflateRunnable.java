/*
 * Builds the dialog inside the fragment's root view, at most once per process, and schedules its
 * entrance animation.
 */
package com.fenbeza.ui;

import android.view.LayoutInflater;

import com.fenbeza.platform.R;

final class DialogInflateRunnable implements Runnable {
    private final LoadingRegisterFragment fragment;

    DialogInflateRunnable(LoadingRegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        LoadingRegisterFragment fragment = this.fragment;
        // The static flag is set before the count check, so the attempt is not repeated even when
        // no dialog gets built.
        if (!LoadingRegisterFragment.dialogShown) {
            LoadingRegisterFragment.dialogShown = true;
            // Inflates only when the environment count is nonzero and no dialog is already
            // attached.
            if (fragment.getEngine().environment.getCount() != 0 && fragment.dialogView == null) {
                fragment.dialogView = ((LayoutInflater) fragment.getContext().getSystemService("layout_inflater"))
                        .inflate(R.layout.dialog_multiacc, fragment.rootView, false);
                fragment.dialogView.findViewById(R.id.dialog_button_hide).setOnClickListener(new DialogHideClickListener(fragment));
                fragment.dialogView.findViewById(R.id.dialog_button_forgot_pass).setOnClickListener(new ForgotPassClickListener(fragment));
                // The dialog is added without being shown; ShowDialogRunnable2 reveals and
                // animates it once it has been laid out.
                fragment.dialogView.setVisibility(4);
                fragment.rootView.addView(fragment.dialogView);
                ViewUtils.runWhenLaidOut(fragment.dialogView, new ShowDialogRunnable2(fragment));
            }
        }
    }
}
