/*
 * Slides in the login form's six views through SlideAnimations.slideIn with first argument 2:
 * login and password groups, remember-me, login button group and the forgot-password and register
 * links.
 */
package com.fenbeza.ui;

import android.view.View;

import com.fenbeza.fragments.intro.LoginFragment;

public final class LoginViewsRunnable implements Runnable {
    private final LoginFragment fragment;

    public LoginViewsRunnable(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        LoginFragment login = this.fragment;
        SlideAnimations.slideIn(2, new View[]{login.loginGroup, login.passwordGroup, login.rememberMe, login.loginButtonGroup, login.forgotPassLink, login.goRegisterLink});
    }
}
