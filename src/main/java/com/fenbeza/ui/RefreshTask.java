package com.fenbeza.ui;

import com.fenbeza.ui.epp;
import kotlin.Unit;

final class RefreshTask implements epp {

  @Override
  public final Object k_() {
    // Runs the manager's refreshTask each time the task queue runs this task.
    this.tours.refreshTask.run();
    return Unit.INSTANCE;
  }

  RefreshTask(TourManager tours) {
    this.tours = tours;
  }

  private final TourManager tours;
}
