/*
 * Completes the fetch started by OptionsManager.runWhenLoaded: on success it stores the categories
 * and restarts the reload timer, and it runs the waiting block whether the fetch failed or not.
 */
package com.fenbeza.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

final class OptionsLoadCallback implements Function3 {

  @Override
  public final Object invoke(Object request, Object value, Object ex) {
    OptionCategory[] options = (OptionCategory[]) value;
    if ((Exception) ex == null) {
      manager.options = options;
      manager.reloadTimer.start();
    }

    // After a failure options keep their old value, possibly null, so the block must cope with
    // that.
    this.onDone.run();
    return Unit.INSTANCE;
  }

  OptionsLoadCallback(OptionsManager manager, Runnable onDone) {
    this.manager = manager;
    this.onDone = onDone;
  }

  final OptionsManager manager;
  private final Runnable onDone;
}
