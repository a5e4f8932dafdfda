/*
 * Login input: a username and a password, both required to be non-null, plus the remember-me and
 * auto-login choices. SessionInfo holds the same fields without the password.
 */
package com.fenbeza.ui;

import kotlin.jvm.internal.Intrinsics;

public final class Credentials {
    public final boolean rememberMe;
    public final boolean autoLogin;
    public final String username;
    public final String password;

    public Credentials(boolean rememberMe, boolean autoLogin, String username, String password) {
        Intrinsics.checkNotNullParameter(username, "username");
        Intrinsics.checkNotNullParameter((Object)password, "password");
        this.rememberMe = rememberMe;
        this.autoLogin = autoLogin;
        this.username = username;
        this.password = password;
    }

}
