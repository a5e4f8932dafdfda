/*
 * A horizontally scrolling strip of tabs inside one LinearLayout, with a colored indicator bar
 * drawn under or over the selected tab. addTab sizes each tab from tabAdapter and wires its click.
 * Outside code sets selectedPosition and scrollOffset through the static helpers, and onDraw
 * slides the bar toward the next tab by scrollOffset. updateTabSelection marks only the selected
 * tab active. The position is saved and restored through FlexTabLayout$SavedState, and restoring
 * also moves viewPager.
 */
package com.fenbeza.portal.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.fenbeza.ui.ActivatableTextView;
import com.fenbeza.ui.ActivatableView;
import com.fenbeza.ui.ColorRes;
import com.fenbeza.ui.ImageRequestCallback;
import com.fenbeza.platform.R;
import com.fenbeza.ui.TabAdapter;
import com.fenbeza.ui.TabClickListener;
import com.fenbeza.ui.TabPageChangeListener;
import com.fenbeza.ui.TintedImageFrame;
import android.support.v4.content.ContextCompat;

public class FlexTabLayout extends HorizontalScrollView {
	/**
	 * Of these, only index 1, android:textColor, is read in the constructor.
	 */
	private static final int[] TEXT_ATTRS = new int[] {
		android.R.attr.textSize,
		android.R.attr.textColor,
		android.R.attr.gravity
	};


	public ViewPager viewPager;
	public TabAdapter tabAdapter;
	
	public int tabCount;
	public int tabPadding = 10;

	public LinearLayout tabContainer;
	public ViewPager.OnPageChangeListener tabStyle;

	public final TabPageChangeListener tabSelectionHandler = new TabPageChangeListener(this, (byte) 0);
	public ImageRequestCallback pageChangeListener;

	public int selectedPosition = 0;
	private float scrollOffset = 0f;

	// colors
	private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	// measurement and dimension
	private int indicatorHeight = 4;
	/**
	 * Pixels of the previous tab left showing when scrollToTab brings a later tab to the left
	 * edge.
	 */
	private int tabOffset = 52;
	private int lastScrollX = 0;

	private int textColor = 0xff666666;

	public int indicatorPosition;
	/** Non-zero gives text tabs 10 dp more room at the top (API 24 and up); 0 unless a caller sets it. */
	public int extraTopPadding;
	private int tabBackgroundRes;

	public static float setScrollOffset(FlexTabLayout layout, float offset) {
		layout.scrollOffset = offset;
		return offset;
	}

	public static int setSelectedPosition(FlexTabLayout layout, int position) {
		layout.selectedPosition = position;
		return position;
	}

	public static ViewPager getViewPager(FlexTabLayout layout) {
		return layout.viewPager;
	}

	public static int getSelectedPosition(FlexTabLayout layout) {
		return layout.selectedPosition;
	}

	// scrolls so that the given tab starts at the left edge, keeping part of the previous tab visible
	public static void scrollToTab(FlexTabLayout layout, int position) {
		// With no tabs there is no child to measure from. Example: a tab whose left edge is at 300
		// scrolls to 248. A repeat call with the same target is skipped through lastScrollX.
		if (layout.tabCount != 0) {
			int newScrollX = layout.tabContainer.getChildAt(position).getLeft();
			if (position > 0) {
				newScrollX -= layout.tabOffset;
			}
			if (newScrollX != layout.lastScrollX) {
				layout.lastScrollX = newScrollX;
				layout.scrollTo(newScrollX, 0);
			}
		}
	}

	public static void requestLayoutAllTabs(FlexTabLayout layout) {
		for (int i = 0; i < layout.tabContainer.getChildCount(); i++) {
			layout.tabContainer.getChildAt(i).requestLayout();
		}
	}

	public static void updateTabs(FlexTabLayout layout) {
		layout.updateTabSelection();
	}

	public FlexTabLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		
		// Make sure we need to be called for drawing
		setWillNotDraw(false);

		getResources().getDisplayMetrics();
		// Replaces the field default of 4; at density 2 this gives 12 px.
		indicatorHeight = dpToPx(6);

		// get system attrs (android:textSize, android:textColor and android:gravity)
		TypedArray a = context.obtainStyledAttributes(attrs, TEXT_ATTRS);

		textColor = a.getColor(1, textColor);

		a.recycle();

		// get custom attrs
		a = context.obtainStyledAttributes(attrs, R.styleable.FlexTabLayout);

		indicatorPosition = a.getInteger(R.styleable.FlexTabLayout_ftl_indicator_position, 0);
		// -1 means no tab background; refreshTabs tests for it.
		tabBackgroundRes = a.getResourceId(R.styleable.FlexTabLayout_ftl_tab_background, -1);

		a.recycle();

		indicatorPaint.setColor(ContextCompat.getColor(context, ColorRes.colButton));

		tabContainer = new LinearLayout(context);
		tabContainer.setBaselineAligned(false);

		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
		// Indicator position 0 reserves the bar's height above the tabs, and any other value
		// reserves it below them. onDraw reads this top margin back to choose where to paint.
		params.topMargin = (indicatorPosition == 0 ? indicatorHeight : 0);
		params.bottomMargin = (indicatorPosition == 0 ? 0 : indicatorHeight);
		params.gravity = Gravity.TOP;

		tabContainer.setLayoutParams(params);

		addView(tabContainer);
	}


	public FlexTabLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	// displaying tab title
	private void updateTabSelection() {
		for(int i = 0; i < tabContainer.getChildCount(); i++) {
			final ActivatableView child = (ActivatableView) tabContainer.getChildAt(i);
			child.setActive(false);
		}
		// Every child must be an ActivatableView, and selectedPosition must index an existing
		// child.
		final ActivatableView child = (ActivatableView) tabContainer.getChildAt(selectedPosition);
		child.setActive(true);
	}


	public static final void setTabIcon(TintedImageFrame tab, Drawable image) {
		tab.icon.setImageDrawable(image);
	}

	public final void addTab(int position, View tab){
		tab.setFocusable(true);

		tab.setOnClickListener(new TabClickListener(this, position));
		// A positive max width fixes each tab's width with no weight. A value of zero or less is
		// passed as the width with weight 1.
		tab.setLayoutParams(new LinearLayout.LayoutParams(tabAdapter.getMaxWidth(), LinearLayout.LayoutParams.MATCH_PARENT, tabAdapter.getMaxWidth() > 0 ? 0f : 1f));

		tabContainer.addView(tab, position);
	}

	public final void refreshTabs() {
		// Walks tabCount entries, not the container's child count, so tabCount must not exceed the
		// number of tabs added.
		for(int i = 0; i < tabCount; i++) {
			View v = tabContainer.getChildAt(i);

			if (tabBackgroundRes != -1) {
				v.setBackgroundResource(tabBackgroundRes);
			}

			if (v instanceof ActivatableTextView) {
				ActivatableTextView tab = (ActivatableTextView)v;
				tab.setTypeface(Typeface.create(Typeface.DEFAULT, 0));
			}
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Nothing is drawn in the layout editor or when there are no tabs.
		if(isInEditMode() || tabCount == 0) {
			return;
		}

		final int height = getHeight();
		final int offset = (int) ((FrameLayout.LayoutParams) tabContainer.getLayoutParams()).topMargin;

		// draw indicator line
		float lineLeft = 0f;
		float lineRight = 0f;

		// default: line below current tab
		View currentTab = tabContainer.getChildAt(selectedPosition);
		int leftOffset = 0;

		if(!isFillViewport()) { leftOffset = tabContainer.getLeft(); }

		lineLeft = currentTab.getLeft() + leftOffset;
		lineRight = currentTab.getRight() + leftOffset;

		// if there is an offset, start interpolating left and right coordinates between current and next tab
		if (scrollOffset > 0f && selectedPosition < (tabCount - 1)) {
			View nextTab = tabContainer.getChildAt(selectedPosition + 1);

			final float nextTabLeft = nextTab.getLeft() + leftOffset;
			final float nextTabRight = nextTab.getRight() + leftOffset;

			// Example: scrollOffset 0.25, current tab spanning 0 to 100 and next tab 100 to 200
			// give a bar from 25 to 125. The last tab has no next one, so the bar stays on it.
			lineLeft = (scrollOffset * nextTabLeft + (1f - scrollOffset) * lineLeft);
			lineRight = (scrollOffset * nextTabRight + (1f - scrollOffset) * lineRight);
		}

		// finally draw the indicator line
		if (offset == 0) {
			// A zero top margin means the room was left below the tabs, so the bar runs along the
			// bottom edge; the else branch draws it at the top.
			canvas.drawRect(lineLeft, height - indicatorHeight, lineRight, height, indicatorPaint);
		} else {
			canvas.drawRect(lineLeft, 0, lineRight, indicatorHeight, indicatorPaint);
		}
	}

	@Override
	public void onRestoreInstanceState(Parcelable state) {
		// Assumes the state came from onSaveInstanceState and that viewPager is set, since the
		// page is moved before the tabs are marked.
		FlexTabLayout$SavedState savedState = (FlexTabLayout$SavedState) state;
		super.onRestoreInstanceState(savedState.getSuperState());
		this.selectedPosition = savedState.selectedPosition;
		this.viewPager.setCurrentItem(this.selectedPosition);
		updateTabSelection();
	}

	@Override
	public Parcelable onSaveInstanceState() {
		Parcelable superState = super.onSaveInstanceState();
		FlexTabLayout$SavedState savedState = new FlexTabLayout$SavedState(superState);
		savedState.selectedPosition = selectedPosition;
		return savedState;
	}


	public final int dpToPx(int dp) {
		// Rounds to the nearest pixel: 6 dp at density 1.5 gives 9.
		return Math.round(getResources().getDisplayMetrics().density * dp);
	}
}
