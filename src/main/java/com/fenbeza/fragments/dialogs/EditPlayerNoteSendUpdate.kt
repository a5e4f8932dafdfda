package com.fenbeza.fragments.dialogs

import com.fenbeza.protocol.data.table.PlayerNote
import com.fenbeza.ui.PlayerNoteDialog

/**
 * Answer to a sent note: the dialog closes once the server has replied or the send failed. The
 * table shows the new note when the server's note update arrives.
 */
class EditPlayerNoteSendUpdate(private val dialog: PlayerNoteDialog) : (PlayerNote, PlayerNote?, Exception?) -> Unit {
    override fun invoke(sent: PlayerNote, result: PlayerNote?, error: Exception?) {
        if (dialog.isAdded) {
            dialog.onDone()
        }
    }
}
