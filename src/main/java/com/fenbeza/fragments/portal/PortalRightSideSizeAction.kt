package com.fenbeza.fragments.portal

import android.graphics.Point
import com.fenbeza.ui.PortalRightSideFragment

internal class PortalRightSideSizeAction(private val fragment: PortalRightSideFragment) : Function0<Unit> {
    
    override fun invoke() {
        // Root width and height read 0 if the view has not been laid out yet.
        fragment.size = Point(fragment.root.width, fragment.root.height)
        fragment.engine.session.storage["c_prsf.s"] = fragment.size
        
        // The throttle interval changes only after the size has been stored.
        fragment.throttle.timeoutMillis = 1L
    }
}
