/*
 * Shows a spin tournament's buy-in in the sidebar and can paint an extra drawable over its
 * background. bindTable stores the tournament and fills the buy-in text, and setSelected passes
 * selection on to every direct child. The drawable takes this view as its callback, so its
 * invalidations redraw this view.
 */
package com.fenbeza.view.sidebar

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import com.fenbeza.platform.R
import com.fenbeza.portal.view.HackedFlexbox
import com.fenbeza.ui.ChipFormatter
import com.fenbeza.ui.GridItemSelectable
import com.fenbeza.ui.Tournament2

class SpinSidebarView(context: Context, attrs: AttributeSet) : HackedFlexbox(context, attrs), GridItemSelectable {
    lateinit var buyinText: TextView

    private lateinit var tableInfo: Tournament2

    private var drawable: Drawable? = null

    override fun getDrawable(): Drawable? = drawable

    override fun setDrawable(drawable: Drawable?) {
        // Clears the old drawable's callback so it can no longer invalidate this view.
        this.drawable?.callback = null
        drawable?.let {
            it.callback = this
            // Bounds come from the size at the moment of the call, minus one pixel on each far
            // edge.
            it.setBounds(0, 0, width - 1, height - 1)
        }
        this.drawable = drawable
        invalidate()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        buyinText = findViewById<View>(R.id.sb_spin_lobby_buyin) as TextView
        // Reapplies a tournament bound before the view was inflated.
        if (this::tableInfo.isInitialized) bindTable(tableInfo)
    }

    override fun verifyDrawable(who: Drawable): Boolean {
        // Returning true for the own drawable lets its invalidateDrawable calls redraw this view.
        return who == drawable || super.verifyDrawable(who)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Drawn in onDraw, so it lands above the background but below the child views.
        drawable?.draw(canvas)
    }

    fun bindTable(t: Tournament2) {
        tableInfo = t
        // With no spin data the buy-in text keeps its previous value.
        t.spin?.let { spin ->
            buyinText.text = ChipFormatter.formatAmountWithSymbol(spin.buyin, t.kind == 1.toByte())
        }
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        repeat(childCount) { getChildAt(it).isSelected = selected }
    }
}
