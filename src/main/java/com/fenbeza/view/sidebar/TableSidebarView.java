package com.fenbeza.view.sidebar;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.fenbeza.platform.R;
import com.fenbeza.ui.CachedBlinkDrawable;
import com.fenbeza.ui.Cards;
import com.fenbeza.ui.CountdownDrawable;
import com.fenbeza.ui.PlayerState;
import com.fenbeza.ui.SidebarItem;
import com.fenbeza.ui.SidebarResources;
import com.fenbeza.ui.TablePlayer;
import com.fenbeza.ui.TableSidebarListener;
import com.fenbeza.ui.TextDrawable;
import com.fenbeza.ui.TimerDrawable;
import com.fenbeza.ui.Tournament2;

import java.lang.ref.SoftReference;

/**
 * Sidebar entry of one table: the table frame with a dot per seat, the turn timer, the player's
 * cards (or "OUT" while sitting out) and the countdown. Table events reach it through
 * TableSidebarListener, which it registers on the bound table.
 */
public class TableSidebarView extends View {
	/**
	 * Shared by every sidebar view. Once the collector clears it, the next view builds a fresh set.
	 */
	private static SoftReference<SidebarResources> sharedResources;

	public TablePlayer table;
	public final SidebarResources sharedState;
	public Drawable frameDrawable;
	public final TimerDrawable timerDrawable;
	public final CountdownDrawable selectDrawable;
	public Drawable[] itemDrawables;
	/** In the grid's sidebar (GridSidebarView): the tournament of the cell, and that the cell is a grid cell. */
	public Tournament2 tourState;
	public boolean inTour;

	private final Drawable background;
	private final TextDrawable cardsLabel;
	private final TextDrawable outLabel;
	private boolean outVisible;

	private final TableSidebarListener tableListener = new TableSidebarListener(this);

	public TableSidebarView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		SidebarResources shared = sharedResources != null ? sharedResources.get() : null;
		if (shared == null) {
			shared = new SidebarResources(context);
			sharedResources = new SoftReference<>(shared);
		}
		sharedState = shared;

		// mutate() gives each view its own copy, so state and text changes stay per view.
		background = shared.background.mutate();
		cardsLabel = (TextDrawable) shared.cardsLabel.mutate();
		outLabel = (TextDrawable) shared.outLabel.mutate();
		selectDrawable = (CountdownDrawable) shared.tableMarker.mutate();
		frameDrawable = shared.getTableShape(context, false);

		timerDrawable = new TimerDrawable(context);
		// The timer bar covers the table frame and stays hidden until a turn starts.
		timerDrawable.setBounds(frameDrawable.getBounds());
		timerDrawable.setVisible(false, false);

		background.setCallback(this);
		cardsLabel.setCallback(this);
		outLabel.setCallback(this);
		selectDrawable.setCallback(this);
		timerDrawable.setCallback(this);
	}

	/**
	 * Marks the sidebar entries that show this table while it waits for the player's action;
	 * SidebarBlinkRunnable blinks the scroll arrow for such entries when they are out of sight.
	 */
	public static void updateHighlight(final TablePlayer table) {
		final boolean waiting = table.getTurnHandler().pendingTurn != null;
		for (final SidebarItem item : table.getGameHost().activity.getSidebarPresenter().items) {
			if (item.itemView instanceof TableSidebarView && ((TableSidebarView) item.itemView).table == table)
				item.highlighted = waiting;
		}
	}

	@Override
	protected boolean verifyDrawable(final Drawable who) {
		// These drawables call back into this view; without this check their invalidateSelf()
		// would not redraw it.
		if (who == background || who == frameDrawable || who == timerDrawable || who == selectDrawable
				|| who == cardsLabel || who == outLabel)
			return true;

		if (itemDrawables != null)
			for (final Drawable d : itemDrawables)
				if (d == who)
					return true;

		return super.verifyDrawable(who);
	}

	@Override
	protected void drawableStateChanged() {
		super.drawableStateChanged();
		final int[] state = getDrawableState();

		if (itemDrawables != null)
			for (final Drawable d : itemDrawables)
				d.setState(state);

		background.setState(state);
		frameDrawable.setState(state);
		timerDrawable.setState(state);
		selectDrawable.setState(state);
		cardsLabel.setState(state);
		outLabel.setState(state);
	}

	/**
	 * Runs before the field changes, so both tables are known. Switching between two different
	 * tables flips the view: scaleX runs 1 to 0 to 1, hiding the switch at its midpoint.
	 */
	protected void animateSwitch(final TablePlayer currentTable, final TablePlayer newTable) {
		if (currentTable != null && newTable != null && currentTable != newTable)
			ObjectAnimator.ofFloat(this, "scaleX", 1.0F, 0.0F, 1.0F).start();
	}

	public void setTable(final TablePlayer table) {
		animateSwitch(this.table, table);

		if (this.table != null)
			this.table.removeListener(tableListener);

		this.table = table;
		timerDrawable.cancel();
		selectDrawable.stop();

		if (table != null) {
			table.addListener(tableListener);

			// Old seat drawables are detached so they can no longer invalidate this view.
			if (itemDrawables != null)
				for (final Drawable d : itemDrawables)
					d.setCallback(null);

			final int count = table.getMaxSeats();
			final Drawable[] dr = new Drawable[count];
			for (int i = 0; i < count; i++) {
				dr[i] = new CachedBlinkDrawable(getResources(), i, count);
				dr[i].setCallback(this);
			}
			itemDrawables = dr;

			frameDrawable = sharedState.getTableShape(getContext(), table.isPlaying());
			frameDrawable.setState(getDrawableState());
			refreshItems(table);
			refreshText(table);
			refreshOutVisibility(table);
		}

		invalidate();
	}

	public final void clearTable() {
		setTable(null);
	}

	/**
	 * A seat dot shows for occupied seats in states 0, 3 and 7; the turn seat is highlighted.
	 */
	public final void refreshItems(final TablePlayer table) {
		final PlayerState[] seats = table.getSeats();
		for (int i = 0; i < itemDrawables.length && i < seats.length; i++) {
			final CachedBlinkDrawable item = (CachedBlinkDrawable) itemDrawables[i];
			final PlayerState seat = seats[i];
			final boolean shown = seat != null && (seat.status == 0 || seat.status == 3 || seat.status == 7);
			item.setVisibleWithBlink(shown);
			item.setHighlighted(shown && i == table.getTurnSeat());
			item.setState(getDrawableState());
		}
		invalidate();
	}

	/**
	 * The player's own hole cards; empty when not seated or without cards.
	 */
	public final void refreshText(final TablePlayer table) {
		if (table.isPlaying() && table.getPlayingSeat().hasCards())
			cardsLabel.setText(Cards.cardsToString(table.getPlayingSeat().getCards()));
		else
			cardsLabel.setText("");
		invalidate();
	}

	/**
	 * "OUT" replaces the cards while the player's seat is sitting out.
	 */
	public final void refreshOutVisibility(final TablePlayer table) {
		outVisible = table.isPlaying() && table.getPlayingSeat().status == PlayerState.SITTING_OUT.status;
		invalidate();
	}

	@Override
	protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
		final int width = getResources().getDimensionPixelSize(R.dimen.sidebar_width);
		final int height = getResources().getDimensionPixelSize(R.dimen.sidebar_item_height);
		setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
	}

	protected final void drawFrame(final Canvas canvas, final int alpha) {
		frameDrawable.setAlpha(alpha);
		frameDrawable.draw(canvas);
		// Alpha goes back to full so later draws of the frame are not left faded.
		frameDrawable.setAlpha(0xFF);
	}

	protected void drawFrameOpaque(final Canvas canvas) {
		drawFrame(canvas, 0xFF);
	}

	@Override
	protected void onDraw(final Canvas canvas) {
		// Layering, bottom to top: background lines, frame, timer bar, seat dots, then the texts.
		background.draw(canvas);
		drawFrameOpaque(canvas);

		if (table != null) {
			if (timerDrawable.isVisible())
				timerDrawable.draw(canvas);

			for (final Drawable d : itemDrawables)
				if (d.isVisible())
					d.draw(canvas);

			if (outVisible)
				outLabel.draw(canvas);
			else
				cardsLabel.draw(canvas);

			selectDrawable.draw(canvas);
		}
	}
}
