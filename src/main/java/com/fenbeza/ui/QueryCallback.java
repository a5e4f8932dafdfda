/*
 * Receives QueryTask outcomes: an empty reply, a failure, or one call per decoded record.
 */
package com.fenbeza.ui;

public interface QueryCallback {
  void onEmpty();

  void onError();

  void onEntry(String id, long serial, String ola, long score);
}
