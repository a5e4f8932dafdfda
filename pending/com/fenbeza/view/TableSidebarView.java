/*
 * Draws one sidebar cell for a table: a shared underlay, then, with a table bound, a selection
 * background, a highlight, a label and an indicator, then the shape, one item drawable per
 * configured item, and a local or marked badge. setTable is the entry point. It lets
 * onTableChanged animate, moves the observer from the old table to the new one, rebuilds the item
 * drawables from the table's item count and colour scheme, and refreshes highlight, label and
 * background visibility. Drawable state changes are pushed to every owned drawable, and
 * verifyDrawable accepts them so their invalidations reach this view. The heavier resources are
 * shared between instances through a static soft reference.
 */
package com.fenbeza.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.fenbeza.internal.ItemColors;
import com.fenbeza.internal.ItemDrawable;
import com.fenbeza.internal.HighlightDrawable;
import com.fenbeza.internal.IndicatorDrawable;
import com.fenbeza.internal.IndicatorState;
import com.fenbeza.internal.LocalTable;
import com.fenbeza.ui.SidebarResources;
import com.fenbeza.internal.SidebarTableListener;
import com.fenbeza.internal.Table;
import com.fenbeza.internal.TableItem;
import com.fenbeza.internal.TableKeys;
import com.fenbeza.internal.TableObserver;
import com.fenbeza.ui.TextDrawable;
import com.fenbeza.internal.ByteText;
import com.fenbeza.internal.DragState;
import com.fenbeza.ui.ViewUtils;
import com.fenbeza.internal.AnimatorHelper;
import com.fenbeza.internal.ContextColors;
import com.fenbeza.platform.R;

import java.lang.ref.SoftReference;

public class TableSidebarView extends View
{
	/**
	 * Currently bound table. When it is null, onDraw draws only the underlay and the background
	 * shape.
	 */
	public Table table;

	private final SidebarResources resources;
	/**
	 * Holds one drawable per configured item of the bound table and is rebuilt by setTable. It
	 * stays null until a non-null table is first set.
	 */
	private ItemDrawable[] itemDrawables;

	private final Drawable background;
	private final Drawable shape;
	private final IndicatorDrawable indicator;
	private final TextDrawable labelDrawable;
	private final HighlightDrawable highlight;

	private DragState dragState = DragState.DEFAULT;
	/**
	 * Id handed out by the session's layer registry; it is -1 until updateLayer has registered
	 * this view.
	 */
	private long layerId = -1;

	// TODO voir comment éviter le soft reference
	private static SoftReference<SidebarResources> sharedResources;

	/**
	 * Kept as a field so that the same instance passed to addObserver can later be passed to
	 * removeObserver when the table changes.
	 */
	@SuppressWarnings("FieldCanBeLocal")
	private final TableObserver tableListener = new SidebarTableListener(this);

	public TableSidebarView(final Context context, final AttributeSet attrs)
	{
		super(context, attrs);
		final Resources res = getResources();

		// Reuses the SidebarResources of earlier instances while the soft reference still holds
		// them; once it is cleared, a fresh set is built and cached again.
		SidebarResources shared = sharedResources != null ? sharedResources.get() : null;

		if (shared == null)
		{
			shared = new SidebarResources(context);
			sharedResources = new SoftReference<>(shared);
		}

		resources = shared;

		// Loaded here for this view; only its bounds are taken from the shared shape.
		Drawable shape = ContextColors.getDrawable(context, R.drawable.sb_table_shape);
		shape.setBounds(resources.shape.getBounds());
		this.shape = shape;

		// mutate() is the platform call that separates a drawable's state from others loaded from
		// the same resource, done before this view sets callbacks and state on them.
		background = resources.background.mutate();
		indicator = (IndicatorDrawable) resources.indicator.mutate();
		labelDrawable = (TextDrawable) resources.label.mutate();
		highlight = new HighlightDrawable();

		final ColorStateList color = res.getColorStateList(R.color.sb_table_bg);
		final int width = res.getDimensionPixelSize(R.dimen.sidebar_width);
		final int itemHeight = res.getDimensionPixelSize(R.dimen.sidebar_item_height);
		final int hOffHighlight = res.getDimensionPixelSize(R.dimen.sidebar_table_offset_width);
		final int vOffHighlight = res.getDimensionPixelSize(R.dimen.sidebar_table_offset_height);

		highlight.colors = color;
		// Seeds the highlight paint with the colour for its present state, with -1 as the fallback
		// when no state matches.
		highlight.shape.getPaint().setColor(color.getColorForState(highlight.getState(), -1));
		highlight.invalidateSelf();
		highlight.setCallback(this);

		// Insets the highlight by the offsets on each side of a box that is the sidebar width by
		// one item height; e.g. width 80, height 48, offsets 4 and 2 give bounds (4, 2, 76, 46).
		highlight.setBounds(hOffHighlight, vOffHighlight, width-hOffHighlight, itemHeight-vOffHighlight);
		indicator.setCallback(this);
		labelDrawable.setCallback(this);
		background.setCallback(this);
	}

	// registers this view once and flags its layer as active while the table has a highlighted selection
	public static void updateLayer(final TableSidebarView view, final Table table)
	{
		final boolean active = table.hasSelection() && table.getSelection().highlightInfo != null;

		// register is called only while layerId is -1. If the registry also returns -1, the active
		// flag is left untouched.
		if (view.layerId == -1)
			view.layerId = table.getSession().layers.getRegistry().register(view);

		if (view.layerId != -1)
			table.getSession().layers.getRegistry().get(view.layerId).active = active;
	}

	@Override
	protected boolean verifyDrawable(final Drawable who)
	{
		// Each drawable given this view as callback must be accepted here; otherwise the platform
		// ignores its invalidate and scheduling requests.
		if (who == background ||
						who == indicator ||
						who == labelDrawable ||
						who == highlight ||
						who == shape)
			return true;

		if (itemDrawables != null)
			for (final ItemDrawable d : itemDrawables)
				if (d == who)
					return true;

		return super.verifyDrawable(who);
	}

	@Override
	protected void drawableStateChanged()
	{
		super.drawableStateChanged();

		if (itemDrawables != null)
			for (final ItemDrawable d : itemDrawables)
				d.setState(getDrawableState());

		background.setState(getDrawableState());
		highlight.setState(getDrawableState());
		shape.setState(getDrawableState());
		labelDrawable.setState(getDrawableState());
		indicator.setState(getDrawableState());
		// The badges belong to the shared resources, so this sets state on drawables that other
		// instances draw as well.
		resources.localBadge.setState(getDrawableState());
		resources.markedBadge.setState(getDrawableState());
	}

	protected void onTableChanged(final Table oldTable, final Table newTable)
	{
		if (oldTable != null)
		{
			// With an old table, only a type change animates. newTable's type is compared with
			// this.table, which still holds the old table because setTable calls this method
			// before assigning.
			if (newTable == null || newTable.getType().equals(table.getType())) return;

			AnimatorHelper.ofFloat(this, "scaleX", new float[] { 1.0F, 0.0F, 1.0F }).start();
		}
		else if (newTable != null && newTable.getType().isLocal())
		{
			// Starting from no table, only a local table triggers the 1 to 0 to 1 scaleX flip.
			AnimatorHelper.ofFloat(this, "scaleX", new float[] { 1.0F, 0.0F, 1.0F }).start();
		}
	}

	public final void setTable(final Table table)
	{
		// Must run before the field is replaced, so that onTableChanged sees the old table there.
		onTableChanged(this.table, table);

		if (this.table != null)
			this.table.removeObserver(tableListener);

		this.table = table;

		if (table != null)
		{
			table.addObserver(tableListener);

			if (table.getType().isLocal())
			{
				// Local tables are cast to LocalTable. The indicator is updated only when its
				// state is enabled; otherwise it keeps whatever it showed before.
				final IndicatorState state = ((LocalTable) table).indicatorState;

				if (state.enabled)
				{
					indicator.setIndicator(state.current);
				}
			}

			final Table t = this.table;

			// Detaches the old item drawables so that late invalidations from them no longer reach
			// this view.
			if (itemDrawables != null)
				for (ItemDrawable itemDrawable : itemDrawables)
					itemDrawable.setCallback(null);

			// The item count comes from the config and each colour by index from ItemColors for
			// the table's scheme, so the colour array needs at least size entries.
			final int size = t.getConfig().itemCount;
			final ItemDrawable[] dr = new ItemDrawable[size];
			final int[] items = ItemColors.forScheme(t.getColorScheme());

			for (int i = 0; i < size; i++)
			{
				dr[i] = new ItemDrawable(getResources(), size, items[i]);
				dr[i].setCallback(this);
			}

			itemDrawables = dr;
			updateItems(this.table);

			final boolean highlighted = table.hasSelection() && table.getSelection().highlightInfo != null;

			if (highlighted)
				highlight.setHighlight(table.getSelection().highlightInfo.style, TableKeys.keyOf(table));

			// Shown only while the selection carries highlight info, so that the previous table's
			// highlight is not drawn on this one.
			highlight.setVisible(highlighted, false);

			// Also without a selection, so that the previous table's label is cleared.
			updateLabel(this.table);
			updateBackgroundVisibility(this.table);
		}
		else
			invalidate();
	}

	private void updateItems(final Table table)
	{
		// Loops over getSlotCount while indexing an array sized by itemCount, so the slot count
		// must not exceed the item count.
		for (int i = 0; i < table.getSlotCount(); ++i)
		{
			final TableItem item = table.getItem(i);
			itemDrawables[i].setCurrent(i == table.getCurrentIndex());

			// Only types 0 and 3 count as occupied. A null item or any other type, e.g. 1, is
			// marked unoccupied, and its active flag and state are left as they were.
			if (item == null || item.type != 0 && item.type != 3)
				itemDrawables[i].setOccupied(false);
			else
			{
				itemDrawables[i].setOccupied(true);
				itemDrawables[i].setActive(i == table.getConfig().activeIndex);
				itemDrawables[i].setState(getDrawableState());
			}
		}
	}

	@Override
	protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec)
	{
		final int height = getContext().getResources().
						getDimensionPixelSize(R.dimen.sidebar_item_height);

		// Asks for 80 pixels of width and one item height, each passed through
		// ViewUtils.resolveSize with its measure spec.
		setMeasuredDimension(ViewUtils.resolveSize(widthMeasureSpec, 80), ViewUtils.resolveSize(heightMeasureSpec, height));
	}

	protected final void drawBackgroundAlpha(final Canvas canvas, final int alpha)
	{
		// Alpha is reset to 0xFF after drawing, so that later full draws of the shape are
		// unaffected.
		shape.setAlpha(alpha);
		shape.draw(canvas);
		shape.setAlpha(0xFF);
	}

	/**
	 * Hook for subclasses; the default draws the shape fully opaque.
	 */
	protected void drawBackground(final Canvas canvas)
	{
		drawBackgroundAlpha(canvas, 0xFF);
	}

	@Override
	protected void onDraw(final Canvas canvas)
	{
		resources.underlay.draw(canvas);

		if (table != null)
		{
			if (background.isVisible())
				background.draw(canvas);

			if (highlight.isVisible())
				highlight.draw(canvas);

			labelDrawable.draw(canvas);
			indicator.draw(canvas);
		}

		drawBackground(canvas);

		if (table != null)
		{
			// Relies on setTable having built itemDrawables for the bound table.
			for (ItemDrawable drawable : itemDrawables)
			{
				if (drawable.isVisible())
					drawable.draw(canvas);
			}

			if (table.getType().isLocal())
				resources.localBadge.draw(canvas);
			else if (table.getType().marked)
				resources.markedBadge.draw(canvas);
		}
	}

	private void updateBackgroundVisibility(final Table table)
	{
		// The background shows only when the selected item's type is 1; no selection or any other
		// type hides it.
		if (!table.hasSelection())
			background.setVisible(false, true);
		else if (table.getSelectedItem().type == 1)
			background.setVisible(true, true);
		else
			background.setVisible(false, true);
	}

	private void updateLabel(final Table table)
	{
		// A label is set only with a selection whose item type is not 1 and with a non-zero
		// labelMode; every other case clears it.
		if (table.hasSelection() && table.getSelectedItem().type != 1 && table.getConfig().labelMode != 0)
		{
			final byte[] name = table.getSelectedItem().name;

			// The first byte alone decides: a non-text or escape byte gives an empty label. The
			// name must hold at least one byte.
			if (!ByteText.isText(name[0]) || ByteText.isEscape(name[0]))
				labelDrawable.setText("");
			else
				labelDrawable.setText(ByteText.decode(name));
		}
		else
			labelDrawable.setText("");
	}
}
