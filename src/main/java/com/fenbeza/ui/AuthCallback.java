package com.fenbeza.ui;

/**
 * Outcome of a Facebook sign-in started from the proxy activity.
 */
public interface AuthCallback {

    void onSuccess(Object result);

    void onCancel();

    void onError();
}
