package com.fenbeza.model

import com.fenbeza.ui.OptionsTab
import com.fenbeza.ui.Option
import com.fenbeza.ui.SettingsManager

internal class OptionUpdateCallback(
  private val receiver: SettingsManager
) : (OptionsTab, Option) -> Unit {
  /**
   * The tab argument is unused. Only the option reaches SettingsManager.
   */
  override fun invoke(p1: OptionsTab, p2: Option) {
    receiver.onOptionUpdated(p2)
  }
}
