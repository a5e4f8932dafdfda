package com.fenbeza.ui;

/**
 * Listener whose work runs when the animation ends. The dialog view is
 * detached and the fragment is notified at that moment.
 */
final class RemoveBannerListener extends AnimatorListenerAdapter2 {

    final LoadingRegisterFragment fragment;

    RemoveBannerListener(LoadingRegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationEnd(Animator2 animation) {
        // Removal comes before the notification, so onDialogRemoved runs with the dialog view
        // already gone from rootView.
        fragment.rootView.removeView(fragment.dialogView);
        LoadingRegisterFragment.onDialogRemoved(fragment);
    }
}
