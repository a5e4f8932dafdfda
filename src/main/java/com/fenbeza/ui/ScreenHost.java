package com.fenbeza.ui;

import android.content.Context;
import android.content.res.Resources;

/**
 * Host services a ScreenEngine attaches to: preference stores, posting and removing runnables,
 * context and resources.
 */
public interface ScreenHost {
    PreferenceStore getStore();

    String getValue(String key);

    void setMode(int mode);

    void attach(ScreenEngine engine);

    void post(Runnable action);

    void postDelayed(Runnable action, long delay);

    PreferenceStore getRoot();

    void remove(Runnable action);

    void setTitle(String title);

    byte getAlpha();

    SmsSoundReceiver getHost();

    CharSequence getLabel();

    Context getContext();

    void refresh();

    Resources getResources();

    int getCount();

    void clear();

    float getScale();

    boolean isReady();

    /**
     * True where screens show several tables at once (a tablet-sized screen).
     */
    boolean isGridMode();

    void installApk(String path);

    /** A setting, under the name the table screens read it ({@code settings.getString}). */
    default String getString(String key) {
        return getValue(key);
    }

    /** The loading screen shows its connecting dialog unless the setting "connDialog" is "false". */
    default boolean isConnectionDialogEnabled() {
        return !"false".equals(getValue("connDialog"));
    }

    /** The flags the lists read (e.g. "ring.first"), kept in the store. */
    default PreferenceStore getFlags() {
        return getStore();
    }

    /** 1 in test mode, where nothing is posted to the social networks; else 0. */
    int getMode();

    /** Records that a login succeeded on this install (see {@link #isReady}). */
    default void onLoggedIn() {
        getRoot().setBoolean("LOG_SUCCESS", true);
    }
}
