/*
 * Holds what a web login needs: the authorization URL, the prefix that marks the redirect carrying
 * the result, and two callbacks. Each getWebViewClient call returns a new OAuthWebViewClient that
 * reads the prefix, engine and callbacks from this object, so callbacks set later still reach
 * clients made earlier.
 */
package com.fenbeza.ui;

import android.webkit.WebViewClient;

/**
 * Supplies the authorization URL and the WebViewClient for an OAuth web flow
 */

public final class OAuthWebFlow implements SocialHost {
    final ScreenEngine engine;
    private final String authorizationUrl;
    final String callbackPrefix;
    /**
     * Run once by OAuthWebViewClient after a finished page with a non-empty URL, then cleared.
     */
    Runnable pageFinishedCallback;
    Runnable authCallback;

    public OAuthWebFlow(ScreenEngine context, String authorizationUrl, String callbackPrefix) {
        engine = context;
        this.authorizationUrl = authorizationUrl;
        this.callbackPrefix = callbackPrefix;
    }

    @Override
    public String getUrl() {
        return authorizationUrl;
    }

    @Override
    public WebViewClient getWebViewClient() {
        return new OAuthWebViewClient(this);
    }

    @Override
    public void setPageFinishedCallback(Runnable callback) {
        pageFinishedCallback = callback;
    }

    @Override
    public void setAuthCallback(Runnable callback) {
        authCallback = callback;
    }
}
