/*
 * Facebook provider with social id 1. Login and sharing go through FacebookProxyActivity only on
 * API level ICE_CREAM_SANDWICH_MR1 or higher; below that, login unlinks and shareLink does
 * nothing. Results come back through share and onPostResponse: a null uid unlinks, any other value
 * marks the provider checked, and a non-200 post shows an error text. createHost throws
 * UnsupportedOperationException.
 */
package com.fenbeza.ui;

import android.os.Build;
import android.support.v4.app.Fragment;

import com.facebook.AccessToken;
import com.fenbeza.platform.FacebookProxyActivity;
import com.fenbeza.platform.R;

public final class FacebookSocial extends SocialPresenter {
  private final boolean hasProxy;

  public FacebookSocial(ScreenEngine ecs) {
    super(ecs);
    hasProxy = Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1;
  }

  @Override public final SocialHost createHost() {
    throw new UnsupportedOperationException();
  }

  @Override public final int getSocialId() { return 1; }

  /**
   * Any exception from the SDK counts as not authenticated, and so does an expired token.
   */
  @Override public final boolean isAuthenticated() {
    AccessToken token = null;
    try {
      token = AccessToken.getCurrentAccessToken();
    } catch (Exception ignored) {
    }
    return token != null && !token.isExpired();
  }

  @Override public final void login(Fragment f) {
    if (hasProxy) FacebookProxyActivity.launch(app.activity.getContext());
    else unlink();
  }

  public final void shareLink(String msg, String link) {
    if (hasProxy) {
      // A link takes precedence over msg; when both are null nothing happens.
      if (link != null) {
        if (SocialApps.isAvailable(app.activity.getContext())) {
          FacebookProxyActivity.launch(app.activity.getContext(), link);
        } else {
          AppMessenger.showResource(app.activity.getSettings(), R.string.social_fb_required);
        }
      } else if (msg != null) {
        FacebookProxyActivity.launch(app.activity.getContext(), msg, "Join me there");
      }
    }
  }

  public final void share(String fbUid) {
    if (fbUid == null) unlink();
    else markChecked();
  }

  @Override public final void logout() {
    if (hasProxy) {
      FacebookSessions.clearToken();
      FacebookSessions.clearProfile();
    }
    // logout always ends by unlinking through share(null), even when the proxy is unavailable and
    // no token was cleared.
    share(null);
  }

  public final void onPostResponse(BinaryResponse jpr) {
    if (jpr.getResponseCode() != 200) {
      // For a 403 response the shown text is "fb: " plus the failure string, a space and 403.
      String err = "fb: " + app.environment.getResources().getString(
        R.string.socials_post_failure) +
        " " + jpr.getResponseCode();
      app.activity.getSettings().showText(err);
    }
  }
}
