package com.fenbeza.ui;

import com.fenbeza.ui.eoq;
import com.fenbeza.ui.epp;

final class RefreshTask implements epp {

  @Override
  public final Object k_() {
    // Runs the manager's refreshTask each time the task queue runs this task.
    this.tours.refreshTask.run();
    return eoq.a;
  }

  RefreshTask(TourManager tours) {
    this.tours = tours;
  }

  private final TourManager tours;
}
