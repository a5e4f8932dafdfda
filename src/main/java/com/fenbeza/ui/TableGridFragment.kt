/*
 * Hosts a two-by-two grid in which each cell holds either a child table fragment, tagged "cell"
 * plus its index, or an "add" placeholder whose views are kept in the cell container's tag as
 * GridCellViews. onCreateView builds the cells from screenInfo, and updateScreenInfo later
 * compares a new ScreenInfo with the current one cell by cell, swapping fragments and
 * placeholders. startSelection animates one placeholder into its cancel state, dims the other
 * cells, registers the selection receiver and pushes a ScreenSelectListener task; cancelSelection
 * plays the reverse animations. The animating flag is raised at the start of each transition, and
 * both methods return early while it is set. updateCloseGroup runs after every rebuild, so the
 * close button and separator lines follow the current cells.
 */
package com.fenbeza.ui

import android.content.BroadcastReceiver
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.fenbeza.fragments.table.AddCellClickAction
import com.fenbeza.fragments.table.CancelSelectionAction
import com.fenbeza.fragments.table.CheckCellClickAction
import com.fenbeza.fragments.table.EmptyCellPredicate
import com.fenbeza.model.ScreenInfo
import com.fenbeza.platform.R
import com.fenbeza.view.table.metrics.TableSize
import android.support.v4.view.ViewCompat
import com.fenbeza.ui.ViewPropertyAnimator.of
import com.fenbeza.ui.ViewUtils3.setTransform as setTint

class TableGridFragment : EngineFragment() {
    /**
     * Cell containers in clockwise order from top left, indexed the same way as screenInfo.cells.
     */
    lateinit var cells: Array<FrameLayout>
    lateinit var closeButton: View
    lateinit var linesGroup: List<View>
    @JvmField
    var animating = false
    var selectionActive = false
    private var submitted = false
    /**
     * Stays -1 until the first startSelection; cancelSelection reads it but leaves it unchanged.
     */
    var selectedIndex = -1
    /**
     * Each receiver keeps a reference back to this fragment.
     */
    private val selectionReceiver: BroadcastReceiver = GridFinishReceiver(this)
    private val detailsReceiver: BroadcastReceiver = GridSeatReceiver(this)
    private val slReceiver: BroadcastReceiver = TableIdReceiver(this)

    public override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.frag_table_grid, container, false)
        cells = arrayOf<FrameLayout>(
                root.findViewById<FrameLayout>(getCellId(0)),
                root.findViewById<FrameLayout>(getCellId(1)),
                root.findViewById<FrameLayout>(getCellId(2)),
                root.findViewById<FrameLayout>(getCellId(3))
        )
        for (i in 0..3) {
            val id = screenInfo.cells[i]
            // With attachToRoot true, inflate returns the cell container itself, so here
            // GridCellViews is built from the FrameLayout rather than from the inflated
            // placeholder.
            if (id == TableId.empty()) {
                val v = inflater.inflate(R.layout.table_grid_cell_add, cells[i], true)
                cells[i]!!.tag = GridCellViews(v)
                cells[i].findViewById<View>(R.id.grid_cell_content).setOnClickListener(AddCellClickAction(this, i))
            } else {
                val tableFragment = engine.switcherHolder.get().fragmentFactory.create(screenInfo.cells[i])
                // The SMALL size goes into the child's arguments before the commit, so the child
                // reads it when it is created.
                ScreenBundles.putSize(tableFragment.arguments, TableSize.SMALL.index, true)
                // The "cell" plus index tag is how updateScreenInfo finds this fragment again to
                // remove it.
                childFragmentManager.beginTransaction().add(getCellId(i), tableFragment, "cell" + i).commit()
            }
        }

        val closeOnLayoutChange = root.findViewById<ImageView>(R.id.grid_close_button)
        val context = container!!.context
        // mutate gives this button its own drawable state, so later changes to it do not reach
        // other users of the same resource.
        closeOnLayoutChange.setImageDrawable(context.asResourceHolder.drawable(R.drawable.ic_clear_24dp).mutate())
        closeOnLayoutChange.setOnClickListener(GridClickListener(this, container))
        // The integer resource is in tenths; for example, a value of 8 gives a scale of 0.8 on
        // both axes.
        val scale = ResourcesHolder(closeOnLayoutChange.resources).resources.getInteger(R.integer.table_grid_add_table_close_img_scale) / 10f
        ViewProperties.setScaleX(closeOnLayoutChange, scale)
        ViewProperties.setScaleY(closeOnLayoutChange, scale)
        closeButton = closeOnLayoutChange

        linesGroup = listOf<View>(
                root.findViewById(R.id.grid_top_line),
                root.findViewById(R.id.grid_right_line),
                root.findViewById(R.id.grid_bottom_line),
                root.findViewById(R.id.grid_left_line)
        )
        // closeButton and linesGroup must both be assigned before this call, because
        // updateCloseGroup reads both.
        updateCloseGroup()

        return root
    }

    override fun onResume() {
        super.onResume()
        // The details, table-id and sidebar focus-click receivers live only while resumed. The
        // selection receiver is registered separately in startSelection.
        engine.broadcastManager.registerReceiver(detailsReceiver, IntentFilter("s.gr_c.det"))
        engine.broadcastManager.registerReceiver(slReceiver, IntentFilter("ttc.sl"))
        registerReceiver()
    }

    override fun onPause() {
        super.onPause()
        engine.broadcastManager.unregisterReceiver(detailsReceiver)
        engine.broadcastManager.unregisterReceiver(slReceiver)
        unregisterReceiver()
    }

    /** A tap on the grid's own sidebar item while it shows ends a selection, as its CANCEL does. */
    override fun onEngineDetached() {
        if (selectionActive) cancelSelection()
    }

    fun cancelSelection() {
        // Ignores a cancel while any grid animation is still running.
        if (animating) {
            return
        }
        animating = true
        for (i in 0..3) {
            // The selected placeholder plays the start animations backwards: content shown, cancel
            // button faded out, add text moved back to 0, cancel text slid down half its height,
            // and the add image rotated back to 0 degrees.
            if (i == selectedIndex) {
                val views = cells[i]!!.tag as GridCellViews
                views.cellContentGroup.visibility = View.VISIBLE
                views.cancelButton.compoundDrawables[0].alpha = 0
                views.cancelButton.setOnClickListener(CancelSelectionAction)
                of(views.cancelButton).alpha(0f)
                of(views.addText).alpha(1f).translationY(0f)
                of(views.cancelText).alpha(0f).translationY(views.cancelText.height / 2f)
                of(views.addImage).rotation(0f).translationX(0f).setListener(GridAnimationEndListener(this, views))
            } else {
                // Empty cells fade their disabled overlay with a 200 ms FadeDrawable; occupied
                // cells reuse the overlay that startSelection added under R.id.cell_fade_view.
                if (screenInfo.cells[i] == TableId.empty()) {
                    val views = cells[i]!!.tag as GridCellViews
                    ViewCompat.setBackground(views.cellDisabled, FadeDrawable(200L, true))
                } else {
                    val fadeView = cells[i]!!.findViewById<View>(R.id.cell_fade_view)
                    ViewCompat.setBackground(fadeView, FadeDrawable(200L, true))
                }
            }
        }
    }

    fun updateScreenInfo(newScreenInfo: ScreenInfo) {
        val oldScreenInfo = this.screenInfo
        for (i in 0..3) {
            if (newScreenInfo.cells[i] != oldScreenInfo.cells[i]) {
                // A previously occupied cell loses its child fragment, which is found by its tag.
                if (oldScreenInfo.cells[i] != TableId.empty()) {
                    val fragment = childFragmentManager.findFragmentByTag("cell" + i)
                    childFragmentManager.beginTransaction().remove(fragment).commit()
                }
                // The placeholder views and tag are cleared before the new table fragment is added
                // with the expand and collapse animations.
                if (newScreenInfo.cells[i] != TableId.empty()) {
                    cells[i]!!.removeAllViews()
                    cells[i]!!.tag = null
                    val size = TableSize.SMALL
                    val factory = engine.switcherHolder.get().fragmentFactory
                    val tableFragment = factory.create(newScreenInfo.cells[i])
                    ScreenBundles.putSize(tableFragment.arguments, size.index, true)
                    childFragmentManager.beginTransaction()
                            .setCustomAnimations(R.anim.dlg_expand_from_center, R.anim.dlg_collapse_to_center)
                            .add(getCellId(i), tableFragment, "cell" + i).commit()
                } else {
                    // A newly emptied cell gets a fresh placeholder; its whole view is wired to
                    // CheckCellClickAction, and it is added at index 0, below any other children.
                    val inflater = LayoutInflater.from(context)
                    val v = inflater.inflate(R.layout.table_grid_cell_add, cells[i], false)
                    v!!.setOnClickListener(CheckCellClickAction(this, i))
                    cells[i]!!.tag = GridCellViews(v)
                    cells[i]!!.addView(v, 0)
                }
            } else if (newScreenInfo.cells[i].isSentinel) {
                val views = cells[i]!!.tag as GridCellViews
                views.cellContentGroup.visibility = View.VISIBLE
                setTint(views.addImage, 0f, 0f, 0f, 0f, 255)
                views.addText.visibility = View.VISIBLE
                views.cellDisabled.visibility = View.GONE
                views.cellCancel.visibility = View.GONE
            }
        }
        // The new info is assigned only after the loop, because the loop compares against the old
        // cells.
        screenInfo = newScreenInfo
        updateCloseGroup()
    }

    private fun updateCloseGroup() {
        // The close button is shown whenever any cell fails EmptyCellPredicate; INVISIBLE keeps
        // its layout space.
        val empty = screenInfo.all(EmptyCellPredicate)
        closeButton.visibility = if (!empty) View.VISIBLE else View.INVISIBLE
        // A separator line is shown only between two neighbouring empty cells.
        for (i in linesGroup.indices) {
            val i2 = if (i == linesGroup.size - 1) 0 else i + 1
            linesGroup[i].visibility = if (screenInfo.cells[i] == TableId.empty() && screenInfo.cells[i2] == TableId.empty()) View.VISIBLE else View.GONE
        }
    }

    override fun needsEngineListener(): Boolean = true

    override fun onDone() {
        // Runs at most once. submitted is set only when all four cells are empty, and only then is
        // the screen handed to engine.currentScreen; otherwise a later call can try again.
        if (!submitted) {
            if (selectionActive) {
                cancelSelection()
            }
            if ((0..3).all { screenInfo.cells[it] == TableId.empty() }) {
                engine.currentScreen = screenInfo
                submitted = true
            }
        }
    }

    public override fun onDestroy() {
        super.onDestroy()
        broadcastDestroy()
    }

    companion object {

        @JvmStatic
        fun startSelection(grid: TableGridFragment, cellIndex: Int) {
            // Refuses to start while a selection is already open or an animation is running.
            if (grid.selectionActive || grid.animating) {
                return
            }
            grid.animating = true
            grid.selectionActive = true
            grid.selectedIndex = cellIndex
            for (i in 0..3) {
                if (i == grid.selectedIndex) {
                    val views = grid.cells[i]!!.tag as GridCellViews
                    // The cancel text starts transparent and half its height lower, so the
                    // animation slides it up into place.
                    ViewProperties.setAlpha(views.cancelText, 0f)
                    ViewProperties.setTranslationY(views.cancelText, views.cancelText.height / 2f)
                    ViewProperties.setAlpha(views.cancelButton, 0f)
                    views.cellCancel.visibility = View.VISIBLE

                    val drawable = views.cancelButton.compoundDrawables[0]
                    drawable.alpha = 0
                    of(views.cancelButton).alpha(1f)
                    of(views.addText).alpha(0f).translationY(-views.addText.height / 2f)
                    of(views.cancelText).alpha(1f).translationY(0f)
                    // For example, a 200 px cancel button, a 40 px image and 16 px left padding
                    // give 100 - 20 - 16 = 64, so the image moves 64 px left while it rotates 45
                    // degrees. Division here is integer division.
                    val translationX = views.cancelButton.width / 2 - views.addImage.width / 2 - views.cancelButton.paddingLeft
                    of(views.addImage).rotation(45f).translationX(-translationX.toFloat()).setListener(TableAnimationEndListener(grid, views, drawable))
                } else {
                    if (grid.screenInfo.cells[i] != TableId.empty()) {
                        // Occupied cells get a clickable overlay, which takes taps meant for the
                        // table below; cancelSelection finds it again by its id.
                        val fadeView = View(grid.context)
                        fadeView.id = R.id.cell_fade_view
                        ViewCompat.setBackground(fadeView, FadeDrawable())
                        fadeView.isClickable = true
                        grid.cells[i]!!.addView(fadeView)
                    } else {
                        val views = grid.cells[i]!!.tag as GridCellViews
                        views.cellContentGroup.visibility = View.GONE
                        views.cellDisabled.visibility = View.VISIBLE
                        ViewCompat.setBackground(views.cellDisabled, FadeDrawable())
                    }
                }
            }

            // The selection receiver is registered here for both actions, rather than in onResume.
            val receiverFilter = IntentFilter("s.gr_c_sel")
            receiverFilter.addAction("s.gr_c_fin")
            grid.engine.broadcastManager.registerReceiver(grid.selectionReceiver, receiverFilter)
            val switcher = grid.engine.switcherHolder.get()
            switcher.pushTask(ScreenSelectListener(switcher))
        }

        /**
         * Maps indices 0 to 3 clockwise from top left; any other index throws.
         */
        private fun getCellId(index: Int): Int {
            when (index) {
                0 -> return R.id.grid_cell_top_left
                1 -> return R.id.grid_cell_top_right
                2 -> return R.id.grid_cell_bottom_right
                3 -> return R.id.grid_cell_bottom_left
                else -> throw IllegalArgumentException(index.toString())
            }
        }
    }
}
