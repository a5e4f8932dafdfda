/*
 * Adapts SettingsManager.applySetting to a two-argument function type, passing on only the
 * RequestConfig and ignoring the OptionCategory.
 */
package com.fenbeza.model

import com.fenbeza.ui.OptionCategory
import com.fenbeza.ui.RequestConfig
import com.fenbeza.ui.SettingsManager

internal class OptionUpdateCallback(
  private val receiver: SettingsManager
) : (OptionCategory, RequestConfig) -> Unit {
  override fun invoke(p1: OptionCategory, p2: RequestConfig) {
    SettingsManager.applySetting(receiver, p2)
  }
}
