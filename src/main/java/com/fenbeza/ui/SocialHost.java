package com.fenbeza.ui;

import android.webkit.WebViewClient;

/**
 * Implementations supply a URL, a WebViewClient and add or remove Runnable callbacks.
 */
public interface SocialHost {

  String getUrl();

  void addCallback(Runnable cb);

  WebViewClient getWebViewClient();

  void removeCallback(Runnable cb);
}
