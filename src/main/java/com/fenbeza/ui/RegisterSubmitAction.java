/*
 * Runs as the post action after progress is shown and decides whether registration goes on.
 */
package com.fenbeza.ui;

import com.fenbeza.fragments.intro.RegisterWithEmailFragment;
import com.fenbeza.platform.R;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

final class RegisterSubmitAction implements Function0 {
    private final LoadingRegisterFragment fragment;

    RegisterSubmitAction(LoadingRegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        DialogState data = this.fragment.registerData;
        // Requires the flag combinations that give an OK status in both check callbacks: dismissed
        // and animating for the name, pending without enabled for the password.
        if (data.dismissed && data.animating && data.pending && !data.enabled) {
            LoadingFragment lf = (LoadingFragment) this.fragment.getParentFragment();
            String name = this.fragment.registerData.message;
            String pass = this.fragment.registerData.label;
            boolean checked = this.fragment.saveMeCheck.isChecked();
            // Logs the transition from the parent's current state before setState changes it.
            ArrayUtils.logTransition(LoadingFragment.class, lf.state);
            RegisterWithEmailFragment rf = RegisterWithEmailFragment.newInstance(name, pass, checked);
            lf.getChildFragmentManager().beginTransaction().setCustomAnimations(0, R.anim.slide_left).replace(R.id.loading_frags_root, rf, "CONTENT").commit();
            lf.contentFragment = rf;
            lf.setState(8);
        } else {
            // On failure, the next button comes back after 100 ms and the error banner slides in
            // from the left by a full screen width.
            this.fragment.getEngine().environment.postDelayed(new HideProgressRunnable2(this.fragment), 100L);
            this.fragment.errorView.setVisibility(0);
            PropertyAnimator.ofFloat(this.fragment.errorView, "translationX", new float[]{-this.fragment.getEngine().activity.getScreenWidth(), 0.0f}).start();
        }
        return Unit.INSTANCE;
    }
}
