/*
 * Handles the name-check result. When error is null, it copies the two flags and the username into
 * registerData, resets the field tint and sets the name status; when an error is passed, nothing
 * changes.
 */
package com.fenbeza.ui;

import android.graphics.PorterDuff;

import com.fenbeza.platform.R;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;

final class NameCheckCallback implements Function3 {
    private final LoadingRegisterFragment fragment;

    NameCheckCallback(LoadingRegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object input, Object result, Object obj) {
        LoadingRegisterFragment fragment = this.fragment;
        SessionInfo sess = (SessionInfo) result;
        Exception error = (Exception) obj;
        if (error == null) {
            fragment.registerData.dismissed = sess.rememberMe;
            fragment.registerData.animating = sess.autoLogin;
            fragment.registerData.message = sess.username;
            fragment.nameInput.getBackground().setColorFilter(fragment.accentColor, PorterDuff.Mode.SRC_ATOP);
            // Names shorter than 3 characters get an error status without the flag checks.
            if (fragment.registerData.message.length() < 3) {
                fragment.showErrorStatus(fragment.nameStatus, R.string.menu_register_pass_short, fragment.nameInput);
            } else {
                // dismissed and animating both true show OK; dismissed alone shows the taken
                // message; dismissed false shows the invalid message.
                if (fragment.registerData.dismissed) {
                    if (fragment.registerData.animating) {
                        fragment.showOkStatus(fragment.nameStatus);
                    } else {
                        fragment.showErrorStatus(fragment.nameStatus, R.string.menu_register_nick_taken, fragment.nameInput);
                    }
                } else {
                    fragment.showErrorStatus(fragment.nameStatus, R.string.menu_register_nick_invalid, fragment.nameInput);
                }
                fragment.nameInput.invalidate();
            }
        }
        return Unit.INSTANCE;
    }
}
