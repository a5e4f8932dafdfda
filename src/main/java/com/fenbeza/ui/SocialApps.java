package com.fenbeza.ui;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Whether the Facebook app, which shares links for the proxy activity, is installed.
 */
public final class SocialApps {
    private static final String FACEBOOK_PACKAGE = "com.facebook.katana";

    public static boolean isAvailable(Context context) {
        try {
            context.getPackageManager().getPackageInfo(FACEBOOK_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private SocialApps() {
    }
}
