/*
 * Holds a signup's username, password, birthdate, email and affiliate id.
 */
package com.fenbeza.ui;

import kotlin.jvm.internal.Intrinsics;

public final class SignupRequest {
    public final String username;
    public final String password;
    public final long birthdate;
    public final String email;
    public final String affiliateId;

    public SignupRequest(String username, String password, long birthdate, String email, String affiliateId) {
        // All four strings are required; birthdate is a primitive and is not checked. The
        // affiliate id check reports the name "affID".
        Intrinsics.checkNotNullParameter(username, "username");
        Intrinsics.checkNotNullParameter(password, "password");
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(affiliateId, "affID");
        this.username = username;
        this.password = password;
        this.birthdate = birthdate;
        this.email = email;
        this.affiliateId = affiliateId;
    }
}
