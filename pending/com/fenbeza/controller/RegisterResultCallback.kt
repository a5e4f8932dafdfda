package com.fenbeza.controller

import com.fenbeza.ui.SpinRegisterResult
import com.fenbeza.ui.SpinTourRegisterHandler

/**
 * Forwards a spin tournament registration result to
 * [SpinTourRegisterHandler.onRegisterResult].
 */
class RegisterResultCallback(private val holder: SpinTourRegisterHandler) : (Long?, SpinRegisterResult?, Exception?) -> Unit {

    /**
     * Any of the three values may be null; they are forwarded unchecked.
     */
    override fun invoke(requestId: Long?, result: SpinRegisterResult?, e: Exception?) {
        holder.onRegisterResult(requestId, result, e)
    }
}
