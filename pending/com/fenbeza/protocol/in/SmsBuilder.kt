package com.fenbeza.protocol.`in`

import com.fenbeza.ui.CommandReader

class SmsBuilder(private val reader: CommandReader) : () -> Any?
{
    override fun invoke() = reader.sms()
}
