/*
 * Handles the password-check result. When error is null, it copies the two flags, the username and
 * the password into registerData, resets the field tint and sets the password status.
 */
package com.fenbeza.ui;

import android.graphics.PorterDuff;

import com.fenbeza.platform.R;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;

final class PassCheckCallback implements Function3 {
    private final LoadingRegisterFragment fragment;

    PassCheckCallback(LoadingRegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object input, Object result, Object obj) {
        LoadingRegisterFragment fragment = this.fragment;
        Credentials sess = (Credentials) result;
        Exception error = (Exception) obj;
        if (error == null) {
            fragment.registerData.pending = sess.rememberMe;
            fragment.registerData.enabled = sess.autoLogin;
            fragment.registerData.message = sess.username;
            fragment.registerData.label = sess.password;
            fragment.passInput.getBackground().setColorFilter(fragment.accentColor, PorterDuff.Mode.SRC_ATOP);
            // Passwords shorter than 6 characters get an error status without the flag checks.
            if (fragment.registerData.label.length() < 6) {
                fragment.showErrorStatus(fragment.passStatus, R.string.menu_register_pass_short, fragment.passInput);
            } else {
                // pending with enabled shows the weak message, pending without enabled shows OK,
                // and no pending shows the invalid message.
                if (fragment.registerData.pending) {
                    if (fragment.registerData.enabled) {
                        fragment.showErrorStatus(fragment.passStatus, R.string.menu_register_pass_weak, fragment.passInput);
                    } else {
                        fragment.showOkStatus(fragment.passStatus);
                    }
                } else {
                    fragment.showErrorStatus(fragment.passStatus, R.string.menu_register_pass_invalid, fragment.passInput);
                }
                fragment.passInput.invalidate();
            }
        }
        return Unit.INSTANCE;
    }
}
