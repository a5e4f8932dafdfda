/*
 * WebViewClient for OAuthWebFlow that intercepts the redirect to the callback prefix, queuing it
 * as a CallbackResponse on the engine's event bus, and runs the page-finished callback once.
 */
package com.fenbeza.ui;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class OAuthWebViewClient extends WebViewClient {
    final OAuthWebFlow owner;

    OAuthWebViewClient(OAuthWebFlow owner) {
        this.owner = owner;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true for a URL such as "<prefix>?oauth_verifier=..." stops the WebView loading
        // it; any other URL loads normally.
        boolean result = url.startsWith(owner.callbackPrefix);
        if(result) {
            owner.engine.eventBus.queueCommand(new CallbackResponse(url, owner.authCallback));
        }
        return result;
    }//end shouldOverrideUrlLoading

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)  {
        super.onReceivedError(view, errorCode, description, failingUrl);
    }//end onReceivedError

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // The callback is cleared after running, so only the first finished page with a non-empty
        // URL triggers it until a new one is set.
        if (owner.pageFinishedCallback != null && url.length() > 0) {
            owner.pageFinishedCallback.run();
            owner.pageFinishedCallback = null;
        }
    }//end onPageFinished
}
