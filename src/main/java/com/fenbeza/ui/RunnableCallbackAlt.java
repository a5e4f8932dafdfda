package com.fenbeza.ui;

/**
 * Same behaviour as RunnableCallback: runs the runnable at animation end.
 */
public final class RunnableCallbackAlt extends AnimatorListenerAdapter2 {
  final Runnable runnable;


  public RunnableCallbackAlt(Runnable runnable) {
    super();
    this.runnable = runnable;
  }


  @Override
  public final void onAnimationEnd(Animator2 a) {
    runnable.run();
  }
}
