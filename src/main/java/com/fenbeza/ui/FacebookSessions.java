package com.fenbeza.ui;

import com.facebook.AccessToken;
import com.facebook.Profile;

/**
 * Clears the Facebook SDK's signed-in session: its current access token and its current profile.
 */
public final class FacebookSessions {

    public static void clearToken() {
        AccessToken.setCurrentAccessToken(null);
    }

    public static void clearProfile() {
        Profile.setCurrentProfile(null);
    }

    private FacebookSessions() {
    }
}
