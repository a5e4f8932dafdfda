/*
 * Stateless adapter that passes all three nullable values, including any exception, to the holder
 * unchanged, so no null check or error handling happens here.
 */
package com.fenbeza.controller

import com.fenbeza.ui.TimedMessage
import com.fenbeza.ui.SpinTourRegisterHandler

/**
 * Forwards a spin tournament registration result to
 * [SpinTourRegisterHandler.onRegisterResult].
 */
class RegisterResultCallback(private val holder: SpinTourRegisterHandler) : (Long?, TimedMessage?, Exception?) -> Unit {

    override fun invoke(requestId: Long?, result: TimedMessage?, e: Exception?) {
        holder.onRegisterResult(requestId, result, e)
    }
}
