/*
 * Shows a progress dialog while it waits for sit parameters of the parent's sidebar table. Each
 * resume starts a fresh ConditionalQuery and each pause disposes of it, so a request lives only
 * while the fragment is resumed. The answer arrives at onSitParams through SitParamsReference. On
 * error the fragment removes itself; otherwise a replacement runnable is posted after a short
 * delay.
 */
package com.fenbeza.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fenbeza.fragments.table.SitParamsReference
import com.fenbeza.platform.R
import com.fenbeza.protocol.data.SitParams

class WaitSitParamsDialogFragment : EngineFragment(), DoneListener {

    private lateinit var rootView : View
    private lateinit var sitParamsQueue : ConditionalQuery

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        rootView = inflater.inflate(R.layout.dialog_progress, container, false)
        return rootView
    }

    override fun onResume() {
        super.onResume()
        // A new query is created on every resume, because onPause disposes the previous one.
        sitParamsQueue = ConditionalQuery(engine)
        // The parent fragment must implement SidebarSource.
        val tableIdentifier = (parentFragment as SidebarSource).sidebar.id
        sitParamsQueue.request(tableIdentifier, SitParamsReference(this))
    }

    override fun onPause() {
        super.onPause()
        sitParamsQueue.dispose()
    }

    /**
     * Done events are deliberately ignored while waiting.
     */
    override fun onDone() {}

    companion object {

        fun onSitParams(fragment: WaitSitParamsDialogFragment, params: SitParams?, error: Exception?) {
            if (error != null) {
                // Removes this fragment with a fade; fragmentManager must be non-null here or the
                // call throws.
                fragment.fragmentManager!!.beginTransaction()
                        .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
                        .remove(fragment)
                        .commit()
            } else {
                // Runs 300 ms later on the root view's handler. params may be null even without an
                // error and is passed on as is.
                fragment.rootView.postDelayed(SitFragmentReplaceRunnable(fragment, params), 300L)
            }

        }
    }
}
