package com.fenbeza.ui

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface

/**
 * Shows a message with an OK button. onOk runs when OK is pressed, onCancel when the dialog is
 * cancelled; either may be null.
 */
fun errordialog(context: Context?, message: String, onOk: ((DialogInterface, Int) -> Unit)?,
                onCancel: ((DialogInterface) -> Unit)?) {
    AlertDialog.Builder(context)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, onOk?.let { DialogInterface.OnClickListener(it) })
            .setOnCancelListener(onCancel?.let { DialogInterface.OnCancelListener(it) })
            .show()
}

/**
 * Opens the cashier from a fragment: its deposit page, or the play-money page that gives more chips.
 */
fun goToCashier(fragment: EngineFragment, deposit: Boolean) {
    ScreenEngine.openPath(fragment.engine, if (deposit) "cashier/deposit" else "cashier/pm")
}
