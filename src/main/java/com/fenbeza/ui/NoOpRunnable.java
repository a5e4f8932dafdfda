package com.fenbeza.ui;

/**
 * Shared runnable whose run does nothing, for places that require a Runnable.
 */
final class NoOpRunnable implements Runnable {
   public static final NoOpRunnable INSTANCE = new NoOpRunnable();

   @Override
   public final void run() {
   }
}
