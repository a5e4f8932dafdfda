/*
 * Holds an access token and its absolute expiry time in milliseconds, either given directly or
 * parsed from a form-style body in handle.
 */
package com.fenbeza.ui;

public final class AccessTokenResponse extends HttpResponse {
  public String accessToken;
  private long expiresAt;

  public AccessTokenResponse(String accessToken, long expiresAt) {
    super(-53, false);
    this.accessToken = accessToken;
    this.expiresAt = expiresAt;
  }

  public AccessTokenResponse() {
    super(-53, true);
  }

  public final void handle(ScreenEngine component) {
    if (this.accessToken == null) {
      String stringBody = getText();
      // Parsing only happens when no token was given; 13 and 8 are the lengths of "access_token="
      // and "expires=", so body "access_token=abc&expires=3600" gives token "abc" and expiresAt
      // now plus 3,600,000 ms.
      if (stringBody.startsWith("access_token=")) {
        this.accessToken = stringBody.substring(13, stringBody.indexOf("&"));
        long expiresIn = Long.parseLong(stringBody.substring(stringBody.indexOf("expires=") + 8));
        this.expiresAt = System.currentTimeMillis() + expiresIn * 1000L;
      }
    }

  }
}
