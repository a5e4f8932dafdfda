/*
 * Post-action that LoginCallbacks.onLoginError gives its LoadingSwitcher; invoking it re-enables
 * the login button so the user can try again.
 */
package com.fenbeza.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

final class EnableLoginOnSuccess implements Function0 {
    private final LoginCallbacks owner;

    EnableLoginOnSuccess(LoginCallbacks owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        this.owner.fragment.loginButton.setEnabled(true);
        return Unit.INSTANCE;
    }
}
