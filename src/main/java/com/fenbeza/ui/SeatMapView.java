/*
 * Builds a tap menu around a central ring. Up to four spokes surround the ring, and an optional
 * text tail sits beside it. Each spoke is an icon faded in by an AnimatedDrawable, an
 * ArcProgressDrawable ring over it, and an AnimatedLineDrawable joining it to the hub. The
 * constructor lays out every drawable in local coordinates, then sizes and places the view from
 * their outermost edges. A touch is hit-tested against the mapped drawables and reported to the
 * parent as an action number. playHideAnimation reverses the animations, blocks touches and
 * removes the view after 300 ms.
 */
package com.fenbeza.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.function.Function;
import java.util.Optional;
import java.util.function.Consumer;

@SuppressLint("ViewConstructor")
public final class SeatMapView extends View
{

	public final int mode;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	public final Rect bounds = new Rect();	
	
	/**
	 * Order sets the draw order: later entries paint over earlier ones. Index 0 always holds the
	 * hub, which fixes the view's placement.
	 */
	private final List<Drawable> drawables = new ArrayList<Drawable>();
	/**
	 * Only the hub (action 0), each spoke ring (its option value) and the tail (3) are touch
	 * targets; icons and lines are not. If bounds overlap, which key matches first follows HashMap
	 * iteration order.
	 */
	private final Map<Drawable, Integer> drawableIndexes = new HashMap<Drawable, Integer>();
	
	/**
	 * A distance divided by this gives the x and y parts of a 45-degree offset. Each line
	 * therefore starts and ends on the diagonal edge of a ring.
	 */
	private static final float SQRT2 = (float)Math.sqrt(2);
	
	public SeatMapView(Context context, Rect position, SeatMapOptions options)
	{
		super(context);
		
		mode = options.width;
		
		int radius = options.radius;
		float halfRadius = radius / 2F;
		int strokeWidth = options.strokeColor;
		// With radius 40: offset 80, and tailOffset is (int)(80 / 3F) = 26, then 26 / 2 = 13.
		int offset = (int)(radius * 2F);
		int tailOffset = (int)(radius * 2F / 3F) / 2;
		
		// Only the intrinsic width of this icon is used; it sets the size of every spoke icon and
		// ring.
		Drawable first = DrawableLoader.getDrawable(getContext(), options.iconId(3));
		final int firstSize = first.getIntrinsicWidth();
		final float firstHalfSize = (float)firstSize / 2F;
		
		// With radius 40 and firstSize 48: y = 20 + 48 - 12 = 56 and y2 = 76. The hub then spans
		// (80, 36) to (120, 76), one radius wide and tall.
		float y = halfRadius + (float)firstSize - firstHalfSize / 2F;
		float y2 = halfRadius + y;
		ArcProgressDrawable purple = new ArcProgressDrawable(Color.TRANSPARENT, Color.WHITE, strokeWidth, 0);
		ViewUtils2.setDrawableBounds(purple, offset, y - halfRadius, radius + offset, y2);
		purple.startPhase(2);
		
		drawables.add(purple);
		drawableIndexes.put(purple, 0);
		
		if (options.leftIcon != 0)
		{
			Drawable left1 = DrawableLoader.getDrawable(getContext(), options.iconId(options.leftIcon));
			// With the example numbers, the icon spans x 44 to 92 and y 0 to 48, so it sits above
			// and left of the hub and overlaps it by a quarter icon.
			ViewUtils2.setDrawableBounds(left1, (float)offset - (float)firstSize + firstHalfSize / 2F, 0F, (float)offset + firstHalfSize / 2F, firstSize);
			Drawable left = wrapDrawable(left1);
			ArcProgressDrawable green = new ArcProgressDrawable(Color.TRANSPARENT, Color.WHITE, strokeWidth, 0);
			// The ring copies the bounds of the fading wrapper, not of the raw icon, and is drawn
			// after it, so it paints over the icon.
			green.setBounds(left.getBounds());
			green.startPhase(2);
			Collections.addAll(drawables, new Drawable[] { 
				left, 
				green, 
				new AnimatedLineDrawable((int)((float)green.getBounds().centerX() + firstHalfSize / SQRT2), (int)((float)green.getBounds().centerY() + firstHalfSize / SQRT2), (int)((float)purple.getBounds().centerX() - halfRadius / SQRT2), (int)((float)purple.getBounds().centerY() - halfRadius / SQRT2), strokeWidth)
			});
			// The ring, not the icon, is the tap target for this spoke.
			drawableIndexes.put(green, options.leftIcon);
		}
		
		if (options.rightIcon != 0)
		{
			Drawable right1 = DrawableLoader.getDrawable(getContext(), options.iconId(options.rightIcon));
			// Starts a quarter icon left of the hub's right edge: 120 - 12 = 108, so the icon
			// spans 108 to 156.
			int x = (int)(purple.getBounds().right - firstHalfSize / 2F);
			ViewUtils2.setDrawableBounds(right1, x, 0F, (float)x + firstSize, firstSize);
			Drawable right = wrapDrawable(right1);
			ArcProgressDrawable green = new ArcProgressDrawable(Color.TRANSPARENT, Color.WHITE, strokeWidth, 0);
			green.setBounds(right.getBounds());
			green.startPhase(2);
			Collections.addAll(drawables, new Drawable[] { 
				right, 
				green, 
				new AnimatedLineDrawable((int)((float)purple.getBounds().centerX() + halfRadius / SQRT2), (int)((float)purple.getBounds().centerY() - halfRadius / SQRT2), (int)((float)green.getBounds().centerX() - firstHalfSize / SQRT2), (int)((float)green.getBounds().centerY() + firstHalfSize / SQRT2), strokeWidth)
			});
			drawableIndexes.put(green, options.rightIcon);
		}
		
		if (options.topIcon != 0)
		{
			Drawable top1 = DrawableLoader.getDrawable(getContext(), options.iconId(options.topIcon));
			// Uses the left spoke's x range. Its top is y2 minus a quarter icon, 76 - 12 = 64, so
			// it sits below and left of the hub.
			ViewUtils2.setDrawableBounds(top1, (float)offset - (float)firstSize + firstHalfSize / 2F, y2 - firstHalfSize / 2F, (float)offset + firstHalfSize / 2F, y2 - firstHalfSize / 2F + (float)firstSize);
			Drawable top = wrapDrawable(top1);
			ArcProgressDrawable green = new ArcProgressDrawable(Color.TRANSPARENT, Color.WHITE, strokeWidth, 0);
			green.setBounds(top.getBounds());
			green.startPhase(2);
			Collections.addAll(drawables, new Drawable[] { 
				top, 
				green, 
				new AnimatedLineDrawable((int)((float)green.getBounds().centerX() + firstHalfSize / SQRT2), (int)((float)green.getBounds().centerY() - firstHalfSize / SQRT2), (int)((float)purple.getBounds().centerX() - halfRadius / SQRT2), (int)((float)purple.getBounds().centerY() + halfRadius / SQRT2), strokeWidth)
			});
			drawableIndexes.put(green, options.topIcon);
		}
		
		if (options.bottomIcon != 0)
		{
			Drawable bottom1 = DrawableLoader.getDrawable(getContext(), options.iconId(options.bottomIcon));
			// Uses the right spoke's x range and the top spoke's y range, which places it below
			// and right of the hub.
			int x2 = (int)(purple.getBounds().right - firstHalfSize / 2F);
			ViewUtils2.setDrawableBounds(bottom1, x2, y2 - firstHalfSize / 2F, (float)x2 + firstSize, y2 - firstHalfSize / 2F + (float)firstSize);
			Drawable bottom = wrapDrawable(bottom1);
			ArcProgressDrawable green = new ArcProgressDrawable(Color.TRANSPARENT, Color.WHITE, strokeWidth, 0);
			green.setBounds(bottom.getBounds());
			green.startPhase(2);
			Collections.addAll(drawables, new Drawable[] { 
				bottom, 
				green, 
				new AnimatedLineDrawable((int)((float)purple.getBounds().centerX() + halfRadius / SQRT2), (int)((float)purple.getBounds().centerY() + halfRadius / SQRT2), (int)((float)green.getBounds().centerX() - firstHalfSize / SQRT2), (int)((float)green.getBounds().centerY() - firstHalfSize / SQRT2), strokeWidth)
			});
			drawableIndexes.put(green, options.bottomIcon);
		}
		
		if (options.hasTail)
		{
			// Tail height is 2 * tailOffset, centred on the hub's centre y; its width is offset,
			// either from x 0 or from the hub's right edge.
			TableProgressDrawable tail = new TableProgressDrawable(options.tailText, tailOffset, strokeWidth, options.tailOnLeft);
			if (options.tailOnLeft)
				tail.setBounds(0, purple.getBounds().centerY() - tailOffset, offset, purple.getBounds().centerY() + tailOffset);
			else
				tail.setBounds(purple.getBounds().right, purple.getBounds().centerY() - tailOffset, purple.getBounds().right + offset, purple.getBounds().centerY() + tailOffset);
			drawables.add(tail);
			// A tap on the tail reports action 3.
			drawableIndexes.put(tail, 3);
		}
		
		int left = position.left;
		int top = position.top;
		
		// Includes lines and the tail, so the right edge reaches the farthest-drawn pixel of any
		// drawable.
		Optional<Integer> maxRight = OptionalChain.of(drawables).map(new Function<Drawable, Integer>()
		{
			@Override
			public Integer apply(Drawable d)
			{
				return d.getBounds().right;
			}
		}).max(new Comparator<Integer>()
		{
			@Override
			public int compare(Integer o1, Integer o2)
			{
				return (o1 < o2 ? -1 : (o1.intValue() == o2.intValue() ? 0 : 1));
			}
		});
		if (!maxRight.isPresent())
			throw new IllegalStateException("drawables are empty!");
		
		Optional<Integer> maxBottom = OptionalChain.of(drawables).map(new Function<Drawable, Integer>()
		{
			@Override
			public Integer apply(Drawable d)
			{
				return d.getBounds().bottom;
			}
		}).max(new Comparator<Integer>()
		{
			@Override
			public int compare(Integer o1, Integer o2)
			{
				return (o1 < o2 ? -1 : (o1.intValue() == o2.intValue() ? 0 : 1));
			}
		});
		if (!maxBottom.isPresent())
			throw new IllegalArgumentException("");
		
		// Shifts the frame so the hub's top-left corner lands on position's top-left. Width and
		// height therefore equal maxRight and maxBottom. For example, position.left 300 and hub
		// left 80 give bounds.left 220.
		bounds.left = (left - drawables.get(0).getBounds().left);
		bounds.top = (top - drawables.get(0).getBounds().top);
		bounds.right = (maxRight.get() + bounds.left);
		bounds.bottom = (maxBottom.get() + bounds.top);
		
		// onTouchEvent checks this flag, so taps work from here until playHideAnimation clears it.
		setClickable(true);
		
		// Pairs with verifyDrawable, so invalidateSelf calls from the animating drawables redraw
		// this view.
		OptionalChain.of(drawables).forEach(new DrawableCallbackBinder(this));
		
		paint.setColor(Color.GRAY);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(strokeWidth);
	}

	private static AnimatedDrawable wrapDrawable(Drawable d)
	{
		// A fresh wrapper gets a 0-to-1 fade; playHideAnimation later swaps in a 1-to-0 fade.
		AnimatedDrawable o = new AnimatedDrawable(d);
		FadeAnimation fadeAnim = new FadeAnimation(0F, 1F);
		o.setAnimation(fadeAnim);
		return o;
	}

	/**
	 * Starts every reverse animation in one pass, then schedules removal of the view. Removal is
	 * delayed longer than the 200 ms line animation.
	 */
	public final void playHideAnimation()
	{
		OptionalChain.of(drawables).filter(new Predicate<Drawable>()
		{
			@Override
			public boolean test(Drawable d)
			{
				return d instanceof AnimatedLineDrawable;
			}
		}).forEach(new Consumer<Drawable>()
		{
			@Override
			public void accept(Drawable d)
			{
				// Runs each line's level from 10000, the Drawable maximum, down to 0 over 200 ms.
				PropertyAnimator.ofInt((AnimatedLineDrawable)d, "level", new int[] { 10000, 0 }).setDuration(200L).start();
			}
		});
		
		OptionalChain.of(drawables).filter(new Predicate<Drawable>()
		{
			@Override
			public boolean test(Drawable d)
			{
				return d instanceof AnimatedDrawable;
			}
		}).forEach(new Consumer<Drawable>()
		{
			@Override
			public void accept(Drawable d)
			{
				((AnimatedDrawable)d).setAnimation(new FadeAnimation(1F, 0F));
			}
		});
		
		OptionalChain.of(drawables).filter(new Predicate<Drawable>()
		{
			@Override
			public boolean test(Drawable d)
			{
				return d instanceof ArcProgressDrawable;
			}
		}).forEach(new Consumer<Drawable>()
		{
			@Override
			public void accept(Drawable d)
			{
				((ArcProgressDrawable)d).startSpin();
			}
		});
		
		Optional<Drawable> optional = OptionalChain.of(drawables).filter(new Predicate<Drawable>()
		{
			@Override
			public boolean test(Drawable t)
			{
				return t instanceof TableProgressDrawable;
			}
		}).findFirst();
		
		if (optional.isPresent())
		{
			TableProgressDrawable table = (TableProgressDrawable)optional.get();
			// Runs the tail's progress from its segmentEnds[6] value back to 0.
			table.animateProgress(table.segmentEnds[6], 0);
		}
		
		// Clearing clickable makes onTouchEvent ignore taps while the view fades out.
		setClickable(false);
		
		postDelayed(new ViewRemover(this), 300L);
	}

	@Override
	protected final boolean verifyDrawable(Drawable drawable)
	{
		// Without this, Android would ignore invalidations from these drawables and the animations
		// would not redraw.
		return drawables.indexOf(drawable) >= 0 ? true : super.verifyDrawable(drawable);
	}

	public final int getMode()
	{
		return mode;
	}

	@Override
	public final boolean onTouchEvent(final MotionEvent event)
	{
		// Only ACTION_DOWN is examined, and only while clickable, so touches stop once hiding
		// starts. A hit consumes the event; a miss falls through to default handling.
		if (isClickable() && event.getAction() == MotionEvent.ACTION_DOWN)
		{
			// Tests the truncated touch point against each mapped drawable's bounds; these are in
			// local coordinates, as is the event.
			Optional<Drawable> optional = OptionalChain.of(drawableIndexes.keySet()).filter(new Predicate<Drawable>()
			{
				@Override
				public boolean test(Drawable d)
				{
					return d.getBounds().contains((int)event.getX(), (int)event.getY());
				}
			}).findFirst();
			
			if (optional.isPresent())
			{
				// The parent must implement SeatSelectionListener, or this cast throws
				// ClassCastException.
				SeatSelectionListener listener = (SeatSelectionListener)getParent();
				listener.onItemSelected(drawableIndexes.get(optional.get()).intValue());
				return true;
			}
		}
		
		return super.onTouchEvent(event);
	}

	@Override
	protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		// Ignores the measure specs: the size is always maxRight by maxBottom from the
		// constructor.
		setMeasuredDimension(getSuggestedMinimumWidth(), getSuggestedMinimumHeight());
	}

	@Override
	protected final int getSuggestedMinimumWidth()
	{
		return bounds.width();
	}

	@Override
	protected final int getSuggestedMinimumHeight()
	{
		return bounds.height();
	}

	@Override
	protected final void onDraw(final Canvas canvas)
	{
		// Draws in list order and skips drawables whose visibility is off.
		OptionalChain.of(drawables).filter(new Predicate<Drawable>()
		{
			@Override
			public boolean test(Drawable d)
			{
				return d.isVisible();
			}
		}).forEach(new Consumer<Drawable>()
		{
			@Override
			public void accept(Drawable d)
			{
				d.draw(canvas);
			}
		});
	}

}
