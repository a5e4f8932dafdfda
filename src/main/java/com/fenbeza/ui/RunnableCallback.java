package com.fenbeza.ui;

/**
 * Runs the runnable when the animation ends.
 */
public final class RunnableCallback extends AnimatorListenerAdapter2 {
  final Runnable runnable;


  public RunnableCallback(Runnable runnable) {
    super();
    this.runnable = runnable;
  }


  @Override
  public final void onAnimationEnd(Animator2 a) {
    runnable.run();
  }
}
