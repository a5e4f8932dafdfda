/*
 * Contract each social provider implements: fragment login, authentication check, logout and id.
 */
package com.fenbeza.ui;

import android.support.v4.app.Fragment;

public interface SocialAuth {

  void login(Fragment fragment);

  boolean isAuthenticated();

  void logout();

  int getSocialId();
}
