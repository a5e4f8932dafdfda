/*
 * Shows a horizontally scrolling row of tabs driven by a ViewPager, with separators and a sliding
 * selection indicator. setViewPager registers a page listener and rebuilds the tabs from the
 * adapter's titles. The listener writes selectedIndex and selectionOffset through the static
 * accessors and calls updateTabStates, and onDraw uses those two fields to place the indicator
 * between the current and next tab. The selected index is saved and restored through
 * PagerTabStrip$SavedState.
 */
package com.fenbeza.view.pagertabs;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.fenbeza.ui.AutoWidthTextView;
import com.fenbeza.ui.FontUtils;
import com.fenbeza.ui.OverlayIndicatorView;
import com.fenbeza.ui.OverlayView;
import com.fenbeza.ui.TabClickListener2;
import com.fenbeza.ui.TabStripLayoutTask;
import com.fenbeza.ui.TabStripPageListener;
import com.fenbeza.ui.ViewUtils2;
import com.fenbeza.platform.R;

import java.util.Locale;

public class PagerTabStrip extends HorizontalScrollView {
    private static final int[] textAttrs;
    private final TabStripPageListener pageListener;
    public int tabCount;
    public ViewPager viewPager;
    public LinearLayout tabContainer;
    public int tabMinWidth;
    public ViewPager.OnPageChangeListener pagerHelper;
    public int selectedIndex;
    private float selectionOffset;
    private final Paint fillPaint;
    private final Paint strokePaint;
    private boolean allCaps;
    private boolean boldText;
    private int indicatorHeight;
    public int tabHeight;
    public int tabMargin;
    private int textSize;
    private int textColor;
    private int tabPaddingHorizontal;
    private int tabBackgroundRes;

    // Static accessors used by the strip's helper classes.
    public static float setSelectionOffset(PagerTabStrip strip, float offset) {
        // Returns the value it assigns, so callers can set the field and use the value in one
        // expression.
        strip.selectionOffset = offset;
        return offset;
    }

    public static int setSelectedIndex(PagerTabStrip strip, int index) {
        strip.selectedIndex = index;
        return index;
    }

    public static void updateTabStates(PagerTabStrip strip) {
        strip.updateTabStates();
    }

    public PagerTabStrip(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        pageListener = new TabStripPageListener(this, (byte) 0);
        selectedIndex = 0;
        selectionOffset = 0;
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        allCaps = true;
        boldText = false;
        indicatorHeight = 4;
        tabHeight = 52;
        tabMargin = 0;
        textSize = 12;
        textColor = Color.rgb(102, 102, 102);

        setWillNotDraw(false);

        DisplayMetrics dm = getResources().getDisplayMetrics();
        tabPaddingHorizontal = getResources().getDimensionPixelOffset(R.dimen.lobby_tab_strip_padding);
        // The indicator height starts as one seventh of the red panel dimension; applyDimension
        // with unit 0 (pixels) leaves it unchanged, so 35 px gives 5 px.
        indicatorHeight = (int) getResources().getDimension(R.dimen.table_red_panel_h) / 7;
        indicatorHeight = (int) TypedValue.applyDimension(0, indicatorHeight, dm);
        int underlineHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, dm);
        // The 12 default is in sp and becomes pixels here, before XML attributes can override it.
        textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize, dm);

        // Reads by position in textAttrs: index 0 is textSize and index 1 is textColor, so the
        // array order must not change.
        TypedArray a = context.obtainStyledAttributes(attrs, textAttrs);
        textSize = a.getDimensionPixelSize(0, textSize);
        textColor = a.getColor(1, textColor);
        a.recycle();

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.PagerTabStrip);
        int indicatorColor = ta.getColor(1, Color.BLACK);
        int underlineColor = ta.getColor(0, Color.TRANSPARENT);
        indicatorHeight = ta.getDimensionPixelSize(3, indicatorHeight);
        int indicatorPosition = ta.getInteger(2, 0);
        // -1 means no tab background; populateTabs checks for this value before applying one.
        tabBackgroundRes = ta.getResourceId(5, -1);
        allCaps = ta.getBoolean(7, allCaps);
        boldText = ta.getBoolean(8, false);
        tabHeight = ta.getDimensionPixelSize(4, tabHeight);
        tabPaddingHorizontal = ta.getDimensionPixelSize(6, tabPaddingHorizontal);
        ta.recycle();

        fillPaint.setColor(indicatorColor);
        strokePaint.setColor(underlineColor);
        strokePaint.setStyle(Paint.Style.STROKE);
        // The stroke paint draws the one-dp separator lines between tabs in the underline colour.
        strokePaint.setStrokeWidth(underlineHeight);

        tabContainer = new LinearLayout(context);
        tabContainer.setBaselineAligned(false);

        FrameLayout.LayoutParams lprm = new FrameLayout.LayoutParams(-1, -1);
        // Position 0 reserves a top margin for the indicator and any other value reserves a bottom
        // margin; onDraw reads this top margin back to choose the edge to paint on.
        lprm.topMargin = indicatorPosition == 0 ? indicatorHeight : 0;
        lprm.bottomMargin = indicatorPosition != 0 ? indicatorHeight : 0;
        lprm.gravity = Gravity.TOP;
        tabContainer.setLayoutParams(lprm);

        addView(tabContainer);
    }

    public PagerTabStrip(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public final void setViewPager(ViewPager pager) {
        // Unhooks the listener from the previous pager so that pager no longer changes this
        // strip's selection.
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(this.pageListener);
        }
        this.viewPager = pager;

        // The new pager must be non-null and have an adapter, since populateTabs reads the
        // adapter's count and titles.
        PagerAdapter pa = this.viewPager.getAdapter();
        this.viewPager.addOnPageChangeListener(this.pageListener);

        this.populateTabs();
    }

    public final void populateTabs() {
        this.tabContainer.removeAllViews();
        this.tabCount = this.viewPager.getAdapter().getCount();
        for (int i = 0; i < this.tabCount; i++) {
            // A page titled "MPS" gets an icon tab and not a text tab; every other page shows its
            // title as text.
            if (viewPager.getAdapter().getPageTitle(i).equals("MPS")) {
                OverlayIndicatorView overlayIndicatorView = new OverlayIndicatorView(this.getContext());
                overlayIndicatorView.setPadding(tabPaddingHorizontal, 0, tabPaddingHorizontal, 0);
                overlayIndicatorView.setOverlayAlpha(170);

                Resources resources = this.getContext().getResources();
                overlayIndicatorView.indicator = resources.getDrawable(R.drawable.ic_tab_tour_mps);
                overlayIndicatorView.invalidate();

                this.addTab(i, overlayIndicatorView);

            } else {
                AutoWidthTextView auoSetAutoResizeTextView = new AutoWidthTextView(this.getContext());

                auoSetAutoResizeTextView.setTextSize(this.textSize);
                auoSetAutoResizeTextView.paint.setColor(this.textColor);
                auoSetAutoResizeTextView.invalidate();
                auoSetAutoResizeTextView.setOverlayAlpha(130);
                auoSetAutoResizeTextView.setText(this.viewPager.getAdapter().getPageTitle(i).toString());
                auoSetAutoResizeTextView.setPadding(this.tabPaddingHorizontal, 0, this.tabPaddingHorizontal, 0);
                this.addTab(i, auoSetAutoResizeTextView);
            }
        }

        // A second pass over the built tabs applies the background, typeface and caps setting;
        // only text tabs receive the text styling.
        for (int i = 0; i < this.tabCount; i++) {
            View v = this.tabContainer.getChildAt(i);
            if (this.tabBackgroundRes != -1) {
                v.setBackgroundResource(this.tabBackgroundRes);
            }

            if (v instanceof AutoWidthTextView) {
                AutoWidthTextView tab = (AutoWidthTextView) v;
                tab.setTextSize(this.textSize);
                int typefaceStyle = this.boldText ? Typeface.BOLD : Typeface.NORMAL;
                Typeface typeface = Typeface.create(FontUtils.getThemeTypeface(this.getContext()), typefaceStyle);

                tab.paint.setTypeface(typeface);

                if (this.allCaps) {
                    tab.setText(tab.text.toUpperCase(Locale.getDefault()));
                }
            }
        }
        // Keeps the selection inside the new tab count; with no pages this gives -1, which
        // updateTabStates and onDraw avoid by checking for no tabs first.
        if (selectedIndex >= tabCount) {
            selectedIndex = tabCount - 1;
        }

        // Follow-up work waits until the strip has been laid out, because tab positions are not
        // known before then.
        ViewUtils2.runWhenLaidOut(this, new TabStripLayoutTask(this));
    }

    public final void updateTabStates() {
        // Clears every tab and then activates only the selected one; the cast requires every tab
        // view to be an OverlayView.
        for (int i = 0; i < this.tabContainer.getChildCount(); i++) {
            ((OverlayView) tabContainer.getChildAt(i)).setActive(false);
        }
        if (tabContainer.getChildCount() > 0) {
            ((OverlayView) tabContainer.getChildAt(selectedIndex)).setActive(true);
        }
    }

    private void addTab(int index, View v) {
        v.setFocusable(true);
        v.setOnClickListener(new TabClickListener2(this, index));
        // Wrap-content width with weight 1, so extra strip width is split evenly among the tabs.
        v.setLayoutParams(new LinearLayout.LayoutParams(-2, -1, 1));
        tabContainer.addView(v, index);
    }

    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!super.isInEditMode() && tabCount != 0) {
            int height = this.getHeight();
            int i = ((LayoutParams)this.tabContainer.getLayoutParams()).topMargin;
            // Separators are textSize * 4/3 tall and start at (height - textSize)/2; a 52 px strip
            // with 24 px text draws from 14 to 46.
            int dividerHeight = this.textSize * 4 / 3;
            int dividerTopY = (height - this.textSize) / 2;
            int dividerBottomY = dividerTopY + dividerHeight;

            // Draw separators between tabs.
            for (int x = 0; x < this.tabCount - 1; x++) {
                View currentTab = this.tabContainer.getChildAt(x);

                assert currentTab != null;

                float currentTabStartPx = (float)currentTab.getRight();
                canvas.drawLine(currentTabStartPx, dividerTopY, (float)currentTab.getRight(), dividerBottomY, strokePaint);
            }

            View selectedTab = this.tabContainer.getChildAt(this.selectedIndex);
            float currentTabStart = (float)selectedTab.getLeft();
            float currentTabEnd = (float)selectedTab.getRight();

            // While a swipe is in progress the indicator interpolates toward the next tab; at
            // offset 0.25, with the current tab at 0 to 100 and the next at 100 to 220, it spans
            // 25 to 130.
            if (this.selectionOffset > 0 && this.selectedIndex < this.tabCount - 1) {
                View nextTab = this.tabContainer.getChildAt(this.selectedIndex + 1);
                float nextTabStart = (float)nextTab.getLeft();
                float nextTabEnd = (float)nextTab.getRight();
                currentTabStart = this.selectionOffset * nextTabStart + currentTabStart * (1 - this.selectionOffset);
                currentTabEnd = this.selectionOffset * nextTabEnd + currentTabEnd * (1 - this.selectionOffset);
            }

            // A zero top margin means the indicator space is at the bottom, so the bar is drawn
            // along the bottom edge, and otherwise along the top.
            if (i == 0) {
                canvas.drawRect(currentTabStart, height - indicatorHeight, currentTabEnd, height, fillPaint);
            } else {
                canvas.drawRect(currentTabStart, 0f, currentTabEnd, indicatorHeight, fillPaint);
            }
        }
    }

    static {
        textAttrs = new int[]{
                android.R.attr.textSize,
                android.R.attr.textColor,
                android.R.attr.gravity
        };
    }

    public void onRestoreInstanceState(Parcelable state) {
        PagerTabStrip$SavedState savedState = (PagerTabStrip$SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        selectedIndex = savedState.curPosition;
        // Requires setViewPager to have been called before the state is restored, since the pager
        // is used without a null check.
        viewPager.setCurrentItem(this.selectedIndex);
        updateTabStates();
    }

    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        PagerTabStrip$SavedState savedState = new PagerTabStrip$SavedState(superState);
        // Only the selected index is saved; scroll offset and tabs are rebuilt from the pager.
        savedState.curPosition = this.selectedIndex;
        return savedState;
    }
}
