/*
 * Keeps the option categories fetched from the server and tells attached listeners when one option
 * changes. runWhenLoaded runs a block at once while loaded options are younger than the 20-second
 * reload timer, and otherwise fetches them through CounterQuery and runs the block once the reply
 * arrives. sendOptionChange sends a new choice; its reply reaches applyUpdate through
 * OptionsUpdateCallback, which swaps in the updated RequestConfig and dispatches its category and
 * option.
 */
package com.fenbeza.ui;


import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OptionsManager extends SafeObservable<Function2<OptionCategory, RequestConfig, Unit>> {
  @Nullable
  OptionCategory[] options;
  private final ScreenEngine engine;
  final CheckTimer reloadTimer = new CheckTimer(20000L);

  @Nullable
  public final OptionCategory[] getOptions() {
    return this.options;
  }

  /**
   * Throws if options are still null or the index is out of range.
   */
  public final OptionCategory getOption(int index) {
    return this.options[index];
  }

  public final void runWhenLoaded(@NotNull Runnable block) {
    // Missing options, or a timer that has elapsed, trigger a fresh fetch, and the block waits for
    // it.
    if (!this.reloadTimer.hasElapsed() && this.options != null) {
      block.run();
    } else {
      (new CounterQuery(this.engine)).enqueue(Integer.valueOf(0), new OptionsLoadCallback(this, block));
    }

  }

  public final void sendOptionChange(@NotNull String host, byte tag, byte flags) {
    (new PlayerStatusCommandType(this.engine)).enqueue(new OptionChoice(host, tag, flags), new OptionsUpdateCallback(this));
  }

  // Replaces the first matching option with its updated copy and notifies listeners once
  static void applyUpdate(OptionsManager manager, OptionUpdateResult result) {
    if (result.success) {
      // Throws NullPointerException if options were never loaded.
      for (final OptionCategory category : manager.options) {
        Intrinsics.checkParameterIsNotNull(result, "updateResult");
        int length = category.options.length;
        int index = 0;

        boolean found;
        while (true) {
          if (index >= length) {
            found = false;
            break;
          }

          // Options are matched by host against the result's tableId.
          if (!Intrinsics.areEqual((Object) category.options[index].host, (Object) result.tableId)) {
            ++index;
            continue;
          }

          RequestConfig[] options = category.options;
          RequestConfig option = category.options[index];
          // A new RequestConfig is built only when flags or tag differ from the result's seat or
          // token; otherwise the same object is written back.
          if (result.success && (option.flags != result.seat || option.tag != result.token)) {
            option = new RequestConfig(option, result.seat, result.token);
          }

          Intrinsics.checkExpressionValueIsNotNull(option, "options[i].update(updateResult)");
          options[index] = option;
          found = true;
          break;
        }

        if (found) {
          // findOption looks the option up again after the swap, so listeners receive the stored
          // object.
          RequestConfig option = category.findOption(result.tableId);
          manager.dispatch(listener -> {
            listener.invoke(category, option);
            return Unit.INSTANCE;
          });
          // Returning here leaves later categories unsearched, even if one holds the same host.
          return;
        }
      }
    }
  }

  OptionsManager(ScreenEngine engine) {
    super(true);
    this.engine = engine;
  }
}
