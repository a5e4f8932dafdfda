package com.fenbeza.protocol.`in`

import com.fenbeza.ui.CommandReader

class DialogBuilder(private val reader: CommandReader) : () -> Any?
{
    override fun invoke() = reader.dialog()
}
