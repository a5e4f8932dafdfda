/*
 * Stored session choices: a username, which must be non-null, with remember-me and auto-login
 * flags; it matches Credentials without the password.
 */
package com.fenbeza.ui;

import kotlin.jvm.internal.Intrinsics;

public final class SessionInfo {
    public final boolean rememberMe;
    public final boolean autoLogin;
    public final String username;

    public SessionInfo(boolean rememberMe, boolean autoLogin, String username) {
        Intrinsics.checkNotNullParameter(username, "username");
        this.rememberMe = rememberMe;
        this.autoLogin = autoLogin;
        this.username = username;
    }

}
