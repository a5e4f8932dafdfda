/*
 * Process-wide holder of service URLs that load reads from a string map. Class loading runs the
 * private constructor once, which sets instance and takes the ping URL from the fenbeza.pingUrl
 * system property or a built-in default. The getters for the required and join-me URLs throw
 * IllegalStateException until load has set them.
 */
package com.fenbeza.ui;

import java.util.Map;

public final class ServerUrls {
    /**
     * Set by the constructor that the static block runs; no other instance is made.
     */
    public static ServerUrls instance = null;
    public static String feedbackUrl;
    public static String appEventUrl;
    public static String crashReportsUrl;
    public static String smsPluginUrl;
    private static String j2meBuildUrlTemplate;
    private static String pingUrl;
    public static String joinMeVkUrl;
    public static String joinMeTwitterUrl;
    public static String joinMeFbUrl;

    static {
        new ServerUrls();
    }

    public static String getPingUrl() { return pingUrl; }
    public static String getJ2meBuildUrlTemplate() { return j2meBuildUrlTemplate; }
    public static String getAppEventUrl() {
        String url = appEventUrl;
        // Null until a load call reaches this key.
        if (url == null) throw new IllegalStateException("ServerUrls not initialized with APP_EVENT_URL");
        return url;
    }
    public static String getCrashReportsUrl() {
        String url = crashReportsUrl;
        if (url == null) throw new IllegalStateException("ServerUrls not initialized with CRASH_REPORTS_URL");
        return url;
    }
    public static String getSmsPluginUrl() {
        String url = smsPluginUrl;
        if (url == null) throw new IllegalStateException("ServerUrls not initialized with SMS_PLUGIN_URL");
        return url;
    }
    public static String getJoinMeVkUrl() {
        String url = joinMeVkUrl;
        if (url == null) throw new IllegalStateException("ServerUrls not initialized with JOIN_ME_VK_URL");
        return url;
    }
    public static String getJoinMeTwitterUrl() {
        String url = joinMeTwitterUrl;
        if (url == null) throw new IllegalStateException("ServerUrls not initialized with JOIN_ME_TWITTER_URL");
        return url;
    }
    public static String getJoinMeFbUrl() {
        String url = joinMeFbUrl;
        if (url == null) throw new IllegalStateException("ServerUrls not initialized with JOIN_ME_FB_URL");
        return url;
    }
    public static boolean hasJ2meBuildUrl() { return j2meBuildUrlTemplate != null; }

    /**
     * Required keys are checked one at a time as fields are assigned. A map without SMS_PLUGIN_URL
     * still updates the feedback, app event and crash report URLs before throwing
     * IllegalArgumentException, and leaves the rest unchanged.
     */
    public static void load(Map<String, String> map) {
        String feedbackValue = map.get("FEEDBACK_URL");
        if (feedbackValue == null) throw new IllegalArgumentException();
        ServerUrls.feedbackUrl = feedbackValue;
        String appEventValue = map.get("APP_EVENT_URL");
        if (appEventValue == null) throw new IllegalArgumentException();
        ServerUrls.appEventUrl = appEventValue;
        String crashReportsValue = map.get("CRASH_REPORTS_URL");
        if (crashReportsValue == null) throw new IllegalArgumentException();
        ServerUrls.crashReportsUrl = crashReportsValue;
        String smsPluginValue = map.get("SMS_PLUGIN_URL");
        if (smsPluginValue == null) throw new IllegalArgumentException();
        ServerUrls.smsPluginUrl = smsPluginValue;
        // May be null; hasJ2meBuildUrl reports whether it was given.
        ServerUrls.j2meBuildUrlTemplate = map.get("J2ME_BUILD_URL_TEMPLATE");
        String pingUrlValue = map.get("PING_URL");
        // A missing PING_URL keeps the earlier value, from the system property or a previous load.
        ServerUrls.pingUrl = pingUrlValue != null ? pingUrlValue : ServerUrls.pingUrl;
        String vkValue = map.get("JOIN_ME_VK_URL");
        // Missing join-me URLs become empty strings, so after load their getters return rather
        // than throw.
        if (vkValue == null) vkValue = "";
        ServerUrls.joinMeVkUrl = vkValue;
        String twitterValue = map.get("JOIN_ME_TWITTER_URL");
        if (twitterValue == null) twitterValue = "";
        ServerUrls.joinMeTwitterUrl = twitterValue;
        String fbValue = map.get("JOIN_ME_FB_URL");
        if (fbValue == null) fbValue = "";
        ServerUrls.joinMeFbUrl = fbValue;
    }

    private ServerUrls() {
        instance = this;
        // Runs from the static initializer, before any load call.
        pingUrl = System.getProperty("fenbeza.pingUrl", "http://google.com");
    }
}
