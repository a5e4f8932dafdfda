/*
 * Loop action that TourManager adds to the task queue; each call runs the manager's refreshTask
 * runnable.
 */
package com.fenbeza.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

final class RefreshTask implements Function0 {

  @Override
  public final Object invoke() {
    this.tours.refreshTask.run();
    return Unit.INSTANCE;
  }

  RefreshTask(TourManager tours) {
    this.tours = tours;
  }

  private final TourManager tours;
}
