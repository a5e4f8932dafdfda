/*
 * Wraps a KeepAliveTask as a no-argument function that runs it.
 */
package com.fenbeza.model

import com.fenbeza.ui.KeepAliveTask

internal class SupportMessageCheck(
  private val supportMessageChecker: KeepAliveTask
) : () -> Unit {
  override fun invoke() {
    supportMessageChecker.run()
  }
}
