package com.fenbeza.ui;

import android.webkit.WebViewClient;

/**
 * Implementations supply a URL, a WebViewClient and take the callbacks run when the page has
 * loaded and when the flow reaches its callback URL.
 */
public interface SocialHost {

  String getUrl();

  void setPageFinishedCallback(Runnable cb);

  WebViewClient getWebViewClient();

  void setAuthCallback(Runnable cb);
}
