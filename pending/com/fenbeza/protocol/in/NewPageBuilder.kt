package com.fenbeza.protocol.`in`

import com.fenbeza.ui.CommandReader

class NewPageBuilder(private val reader: CommandReader) : () -> Any?
{
    override fun invoke() = reader.newPage()
}
