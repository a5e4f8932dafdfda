/*
 * Connection listener bound to one LoginFragment. A successful login posts a task that hides the
 * login error if the fragment is visible, records event 3 and clears the environment when its
 * count is zero, and stores the login and, with remember-me checked, the password. Login errors
 * and disconnects hide the loading indicator and re-enable the login button through a post-action,
 * and a login error also shows the message.
 */
package com.fenbeza.ui;

import com.fenbeza.fragments.intro.LoginFragment;

public final class LoginCallbacks extends EmptyConnectionListener {
    final LoginFragment fragment;

    public LoginCallbacks(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLogin() {
        if (this.fragment.isVisible()) {
            LoginFragment login = this.fragment;
            this.fragment.getEngine().environment.post(() -> login.hideLoginError());
        }

        if (this.fragment.getEngine().environment.getCount() == 0) {
            this.fragment.getEngine().router.recordEvent(3);
            this.fragment.getEngine().environment.clear();
        }

        String lastLogin = this.fragment.getEngine().session.session.userLogin;
        this.fragment.getEngine().environment.getRoot().setString("last_login", lastLogin);
        // An unchecked box leaves any earlier last_pass in place; LoadingFragment.onAttach and
        // autoLogin read it later.
        if (this.fragment.rememberMe.isChecked()) {
            this.fragment.getEngine().environment.getRoot().setString("last_pass", ViewUtils2.getTextString(this.fragment.passwordInput));
        }

    }

    @Override
    public final void onLoginError(String message, boolean fatal) {
        LoadingSwitcher.factory.create(this.fragment.loadingView, this.fragment.loginButton).setPostAction(new EnableLoginOnSuccess(this)).hideLoading();
        LoginFragment.showErrorFor(this.fragment, message);
    }

    @Override
    public final void onDisconnect() {
        LoadingSwitcher switcher = LoadingSwitcher.factory.create(this.fragment.loadingView, this.fragment.loginButton);
        switcher = switcher.setPostAction(new EnableLoginOnError(this));
        switcher.hideLoading();
    }
}
