/*
 * Singleton Runnable whose run does nothing; FilterLoadCallback uses it as its callback.
 */
package com.fenbeza.ui;

final class NoOpRunnable3 implements Runnable{

  static final Runnable INSTANCE = new NoOpRunnable3();

  @Override
  public final void run(){

  }

  private NoOpRunnable3(){

  }
}
