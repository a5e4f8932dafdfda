/*
 * Receives the reply to sendOptionChange and passes it to applyUpdate only when there was no error
 * and the result reports success; any other reply is dropped without notice.
 */
package com.fenbeza.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

final class OptionsUpdateCallback implements Function3 {

  @Override
  public final Object invoke(Object request, Object updateResult, Object ex) {
    OptionUpdateResult result = (OptionUpdateResult) updateResult;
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
