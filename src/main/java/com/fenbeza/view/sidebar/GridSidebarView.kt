/*
 * Lays out four sidebar table cells in a Flexbox grid, binds each cell to a table or tour, and
 * paints a faded cross between them. Cells are looked up once after inflation and then filled by
 * index through setGridInfo, which also keeps the map of bound tables. That map lets refreshTable
 * redraw cells and keeps the shared listener on at most one table per cell. Size changes rebuild
 * the gradient shaders that onDraw uses for the two divider lines.
 */
package com.fenbeza.view.sidebar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.google.android.flexbox.FlexboxLayout
import com.fenbeza.ui.GridSidebarListener
import com.fenbeza.ui.TablePlayer
import com.fenbeza.ui.TableBinding

class GridSidebarView(context: Context, attributeSet: AttributeSet) : FlexboxLayout(context, attributeSet) {
    /**
     * One listener instance is shared by every bound table, so adding and removing it must be
     * paired per cell index.
     */
    private val listener = GridSidebarListener(this)

    /**
     * Maps a cell index in cells to the table currently bound there; only cells with a non-null
     * table have an entry.
     */
    private val tables = mutableMapOf<Int, TablePlayer>()

    private val verticalPaint = Paint()
    private val horizontalPaint = Paint()

    init {
        // ViewGroups skip onDraw by default, so without this the divider lines would never be
        // painted.
        setWillNotDraw(false)
        verticalPaint.style = Paint.Style.STROKE
        horizontalPaint.style = Paint.Style.STROKE
    }

    /**
     * Filled in onFinishInflate, so any access before inflation finishes throws.
     */
    lateinit var cells: List<TableSidebarView>

    override fun toString() = super.toString()

    fun refreshTable(table: TablePlayer) {
        // Compares by equality, so a table bound to several cells refreshes all of them.
        tables.forEach { (cellId, tableInfo) ->
            if (tableInfo == table) cells[cellId].setTable(table)
        }
    }

    fun setGridInfo(index: Int, gridInfo: TableBinding) {
        val tableInfo = gridInfo.table
        val tour = gridInfo.dealer
        // Unhooks the listener from the old table first, so a replaced table stops notifying this
        // view.
        if (tables.containsKey(index)) {
            tables[index]?.removeListener(listener)
            tables.remove(index)
        }
        cells[index].setTable(tableInfo)
        cells[index].tourState = tour
        if (tableInfo != null) {
            tables[index] = tableInfo
            tableInfo.addListener(listener)
            cells[index].visibility = View.VISIBLE
        } else {
            tables.remove(index)
            // With no table the cell stays visible only when a tour is set; with neither it keeps
            // its space but is hidden.
            cells[index].visibility = if (tour != null) View.VISIBLE else View.INVISIBLE
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Order is 0, 1, 3, 2, so cell index 2 is the fourth child and index 3 the third.
        cells = listOf(
            (getChildAt(0) as ViewGroup).getChildAt(0) as TableSidebarView,
            (getChildAt(1) as ViewGroup).getChildAt(0) as TableSidebarView,
            (getChildAt(3) as ViewGroup).getChildAt(0) as TableSidebarView,
            (getChildAt(2) as ViewGroup).getChildAt(0) as TableSidebarView
        )
        cells.forEach {
            it.inTour = true
            it.visibility = View.INVISIBLE
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // MIRROR tiling fades from transparent at each edge to white at the centre; for w = 400
        // the horizontal gradient peaks at x = 200.
        if (w > 0) {
            val xShader = LinearGradient(0f, 0f, w / 2f, 0f, intArrayOf(Color.TRANSPARENT, Color.WHITE), null, Shader.TileMode.MIRROR)
            val yShader = LinearGradient(0f, 0f, 0f, h / 2f, intArrayOf(Color.TRANSPARENT, Color.WHITE), null, Shader.TileMode.MIRROR)
            horizontalPaint.shader = xShader
            verticalPaint.shader = yShader
        }
    }

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        // Passes this view's pressed and selected state on to each cell background so they
        // highlight together.
        cells
            .mapNotNull { it.background }
            .forEach { it.state = drawableState }
    }

    override fun onDraw(canvas: Canvas) {
        // Each line covers the middle half of its axis; for a 400×200 view the vertical line runs
        // from y = 50 to y = 150 at x = 200.
        canvas.drawLine((width / 2f), (height / 4f), (width / 2f), (height * 3f / 4f), verticalPaint)
        canvas.drawLine((width / 4f), (height / 2f), (width * 3f / 4f), (height / 2f), horizontalPaint)
    }
}
