package com.fenbeza.ui

import android.widget.EditText

// An amount input holds whole units with an optional fraction; the value is in cents, as
// ChipFormatter writes and reads it.

/** Blank or unreadable text counts as 0. */
val EditText.value: Long get() = ChipFormatter.parseAmount(text.toString())

fun EditText.setMoneyValue(amount: Long) = setText(ChipFormatter.formatAmount(amount))
