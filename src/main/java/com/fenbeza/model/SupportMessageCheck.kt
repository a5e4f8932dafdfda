package com.fenbeza.model

import com.fenbeza.ui.KeepAliveTask
import com.fenbeza.ui.epp

internal class SupportMessageCheck(
  private val supportMessageChecker: KeepAliveTask
) : epp<Unit> {
  /**
   * Lets the KeepAliveTask run wherever a no-argument function is expected.
   */
  override fun k_() {
    supportMessageChecker.run()
  }
}
