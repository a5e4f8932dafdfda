package com.fenbeza.ui;

import com.fenbeza.ui.epp;
import com.fenbeza.model.ScreenInfo;
import kotlin.Unit;

final class ShowTableTask implements epp {
  private final TableId tourId;
  private final TableManager tables;

  @Override
  public final Object k_() {
    // joinTour posts this through runOnUiThread, so the screen switch happens on the UI thread.
    this.tables.engine.switchScreen(new ScreenInfo(5, this.tourId));
    return Unit.INSTANCE;
  }

  ShowTableTask(TableManager tables, TableId tourId) {
    this.tables = tables;
    this.tourId = tourId;
  }
}
