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
}
