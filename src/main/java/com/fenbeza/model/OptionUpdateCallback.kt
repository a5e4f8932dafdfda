package com.fenbeza.model

import com.fenbeza.ui.OptionCategory
import com.fenbeza.ui.RequestConfig
import com.fenbeza.ui.SettingsManager
import com.fenbeza.ui.epr

internal class OptionUpdateCallback(
  private val receiver: SettingsManager
) : epr<OptionCategory, RequestConfig, Unit> {
  /**
   * The tab argument is unused. Only the option reaches SettingsManager.
   */
  override fun a(p1: OptionCategory, p2: RequestConfig) {
    SettingsManager.applySetting(receiver, p2)
  }
}
