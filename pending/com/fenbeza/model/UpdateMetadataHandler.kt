package com.fenbeza.model

import com.fenbeza.ui.InUpdateMetadataCommand
import com.fenbeza.ui.ClientSession

internal class UpdateMetadataHandler(
  private val receiver: ClientSession
) : Function1<InUpdateMetadataCommand, Unit> {
  /**
   * Adapts ClientSession.onUpdateMetadata to a function type for callback use.
   */
  override fun invoke(p1: InUpdateMetadataCommand) {
    receiver.onUpdateMetadata(p1)
  }
}
