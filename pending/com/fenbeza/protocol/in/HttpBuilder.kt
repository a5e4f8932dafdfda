package com.fenbeza.protocol.`in`

import com.fenbeza.ui.CommandReader

class HttpBuilder(private val reader: CommandReader) : () -> Any?
{
    override fun invoke() = reader.http()
}
