/*
 * Counts steps on the shared joiner; exactly the second one posts its end callback 10 ms later.
 */
package com.fenbeza.portal.binder

import android.os.Handler
import com.fenbeza.ui.AnimationsJoiner

class JoinerStepAction(private val owner: AnimationsJoiner) : () -> Unit
{
    override fun invoke()
    {
        owner.remaining++
        if (owner.remaining == 2)
        {
            Handler().postDelayed(owner.endCallback, 10)
        }
    }
}
