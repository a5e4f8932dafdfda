/*
 * Switches to a ScreenInfo of kind 5 for the given table id; joinTour posts it to the UI thread
 * when that table is already joined.
 */
package com.fenbeza.ui;

import com.fenbeza.model.ScreenInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

final class ShowTableTask implements Function0 {
  private final TableId tourId;
  private final TableManager tables;

  @Override
  public final Object invoke() {
    this.tables.engine.switchScreen(new ScreenInfo(5, this.tourId));
    return Unit.INSTANCE;
  }

  ShowTableTask(TableManager tables, TableId tourId) {
    this.tables = tables;
    this.tourId = tourId;
  }
}
