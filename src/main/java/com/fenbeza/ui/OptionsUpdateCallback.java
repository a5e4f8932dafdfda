package com.fenbeza.ui;

import com.fenbeza.ui.eps;
import kotlin.Unit;

final class OptionsUpdateCallback implements eps {

  @Override
  public final Object a(Object request, Object updateResult, Object ex) {
    OptionUpdateResult result = (OptionUpdateResult) updateResult;
    // Errors and unsuccessful results are ignored, so listeners only hear about changes actually
    // applied.
    if ((Exception) ex == null && result.success) {
      OptionsManager.applyUpdate(manager, result);
    }

    return Unit.INSTANCE;
  }

  OptionsUpdateCallback(OptionsManager manager) {
    this.manager = manager;
  }

  final OptionsManager manager;
}
