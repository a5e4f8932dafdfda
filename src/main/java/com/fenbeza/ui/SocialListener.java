/*
 * Observers that SocialManager notifies when a provider is checked, unchecked or cleared.
 */
package com.fenbeza.ui;

public interface SocialListener {
  void onCheck();

  void onUncheck();

  void onClear();
}
