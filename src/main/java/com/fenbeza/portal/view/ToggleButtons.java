/*
 * Shows a card holding a row of equal-width segments, one per entry of an ordered key-to-label
 * map, with a ToggleSelector highlight behind the selected segment. setItems copies the labels,
 * measures their widest line to derive contentWidth, and calls rebuildViews, which creates one
 * child per entry in container. onMeasure falls back to contentWidth when the parent gives no
 * exact width. onLayout passes the children's measured widths to the selector so it can position
 * its highlight. select only records the key and index, and the selector reads that index on its
 * next layout.
 */
package com.fenbeza.portal.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenbeza.ui.ColorRes;
import com.fenbeza.ui.ViewUtils2;
import com.fenbeza.ui.DrawableIds;
import com.fenbeza.ui.LayoutIds;
import com.fenbeza.ui.OrderedMap;
import com.fenbeza.ui.RichTextParser;
import com.fenbeza.platform.R;
import com.fenbeza.ui.ToggleButtonsClickListener;
import com.fenbeza.ui.SelectionListener3;
import com.fenbeza.ui.ViewIds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import android.support.v4.content.ContextCompat;

public class ToggleButtons extends CardView {
  public final OrderedMap<String, String> items = new OrderedMap<>();
  public LinearLayout container;
  public String selectedKey;
  public SelectionListener3 callback;
  public int sidePadding;
  private int bigTextSize;
  private int smallTextSize;
  public int iconSize;
  private int desiredHeight;
  public int contentWidth;
  public ToggleSelector selector;
  private int borderRadius;

  public ToggleButtons(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);

    LayoutInflater.from(context).inflate(LayoutIds.portal_togglebuttons_layout, this);

    container = (LinearLayout) findViewById(ViewIds.toggle_container);
    selector = (ToggleSelector) findViewById(ViewIds.toggle_selector);

    // Each attribute the layout leaves unset falls back to a dp default converted to pixels: 14
    // and 12 for text, 16 for side padding, 18 for the icon, 36 for height and 2 for the corner
    // radius.
    TypedArray a = context.obtainStyledAttributes(attributeSet, R.styleable.ToggleButtons);
    bigTextSize = a.getDimensionPixelSize(R.styleable.ToggleButtons_textSize_big, ViewUtils2.dpToPx(14));
    smallTextSize = a.getDimensionPixelSize(R.styleable.ToggleButtons_textSize_small, ViewUtils2.dpToPx(12));
    sidePadding = a.getDimensionPixelOffset(R.styleable.ToggleButtons_sidePadding, ViewUtils2.dpToPx(16));
    iconSize = a.getDimensionPixelSize(R.styleable.ToggleButtons_iconSize, ViewUtils2.dpToPx(18));
    desiredHeight = a.getDimensionPixelOffset(R.styleable.ToggleButtons_desiredHeight, ViewUtils2.dpToPx(36));
    borderRadius = a.getDimensionPixelOffset(R.styleable.ToggleButtons_borderRadius, ViewUtils2.dpToPx(2));

    a.recycle();

    setRadius(borderRadius);

    int color = ContextCompat.getColor(context, ColorRes.colPrimCard);
    setCardBackgroundColor(ColorStateList.valueOf(color));
    setPreventCornerOverlap(false);
    setUseCompatPadding(true);
  }

  public final void select(String s) {
    selectedKey = s;
    // Nothing here requests a layout, so the highlight moves only when the selector's next
    // onLayout turns this index into edges.
    selector.selectedIndex = items.indexOf(s);
  }

  public final void setItems(OrderedMap<String, String> itemMap) {
    // The entries are cleared first so labels from an earlier call do not survive the copy.
    items.entries.clear();
    items.putAll(itemMap);

    TextView wrapChecker = new TextView(getContext());
    ArrayList tokenList = new ArrayList();

    for (int index = 0; index < items.entries.size(); ++index) {
      String currentItem = items.valueAt(index);
      // Labels mark a break with the two characters backslash and n. Each line is measured on its
      // own, so a two-line label counts by its longer line. The replacement changes only this
      // local copy, and the stored label keeps the marker that rebuildViews checks.
      if (currentItem.contains("\\n")) {
        currentItem = currentItem.replace("\\n", "\n");
        Collections.addAll(tokenList, currentItem.split("\n"));
      } else {
        tokenList.add(currentItem);
      }
    }

    // The widest single line decides the width of every segment
    float maxWidth = 0.0F;
    Iterator wrapIterator = tokenList.iterator();

    while (wrapIterator.hasNext()) {
      String currentChunk = (String) wrapIterator.next();
      // Every line is measured at bigTextSize in pixels with wrap-content size and no padding,
      // including lines that rebuildViews later draws at smallTextSize.
      wrapChecker.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
      wrapChecker.setTextSize(0, bigTextSize);
      wrapChecker.setPadding(0, 0, 0, 0);
      wrapChecker.setText(currentChunk);
      // Integer.MIN_VALUE is MeasureSpec.AT_MOST, so each width is capped at 1000 px and each
      // height at 500 px.
      wrapChecker.measure(View.MeasureSpec.makeMeasureSpec(1000, Integer.MIN_VALUE),
                          MeasureSpec.makeMeasureSpec(500, Integer.MIN_VALUE));
      maxWidth = wrapChecker.getMeasuredWidth() > maxWidth ? (float) wrapChecker.getMeasuredWidth() : maxWidth;
    }

    // Each segment gets the widest line plus sidePadding on both sides. For example, a widest line
    // of 80 px, a sidePadding of 16 and three items give (80 + 32) × 3 = 336. With no items the
    // result is 0.
    contentWidth = (int) ((maxWidth + (float) sidePadding * 2.0F) * items.entries.size());
    rebuildViews(false);
  }

  public final void setCallback(SelectionListener3 cb) {
    callback = cb;
  }

  /**
   * When isLive is true, each segment is a tinted ImageView; otherwise it is a TextView showing
   * its label.
   */
  public final void rebuildViews(boolean isLive) {
    container.removeAllViews();
    // The selector's height and rect span match the segment height, and selector.onMeasure reports
    // this height.
    selector.height = desiredHeight;
    selector.rect.top = 0.0F;
    selector.rect.bottom = desiredHeight;
    for (int index = 0; index < items.entries.size(); ++index) {
      // The loop runs only when there are items, so the division never has a zero count. Weight 1
      // spreads any width beyond contentWidth evenly across the segments.
      LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(contentWidth / items.entries.size(),
              this.desiredHeight);
      params.weight = 1.0F;
      View view;
      if (isLive) {
        ImageView iconView = new ImageView(getContext());
        view = iconView;
        params.gravity = 17;
        // The padding centres the icon vertically. With a height of 36 and an icon of 18, the
        // padding is 9 on top and 9 at the bottom. Because the bottom takes the remainder, any odd
        // pixel goes there.
        int topMargin = (params.height - this.iconSize) / 2;
        iconView.setLayoutParams(params);
        iconView.setPadding(this.sidePadding, topMargin, this.sidePadding,
                            params.height - this.iconSize - topMargin);
        iconView.setColorFilter(ContextCompat.getColor(getContext(), ColorRes.colButton));
      } else {
        String label = items.valueAt(index);
        TextView textView = new TextView(getContext());
        textView.setLayoutParams(params);
        // A label that still holds the marker is allowed two lines at the smaller size, and any
        // other label is forced onto one line at the bigger size.
        if (label.contains("\\n")) {
          textView.setMaxLines(2);
          textView.setTextSize(0, smallTextSize);
        } else {
          textView.setSingleLine();
          textView.setTextSize(0, bigTextSize);
        }

        textView.setText(RichTextParser.toPlainText(label));
        textView.setGravity(17);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setPadding(sidePadding / 2, 0, sidePadding / 2, 0);
        textView.setTextColor(ContextCompat.getColor(getContext(), ColorRes.colButton));
        view = textView;
      }

      view.setBackgroundResource(DrawableIds.togglebuttons_item);
      // Each child gets its own listener bound to this view.
      view.setOnClickListener(new ToggleButtonsClickListener(this));
      container.addView(view);
    }
  }

  @Override
  protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    // The selector gets the widths before super.onLayout lays out the children, so its onLayout
    // computes offsets from current sizes. This relies on container holding one child per item, as
    // rebuildViews builds it.
    ToggleSelector target = selector;
    int count = items.entries.size();
    int[] widths = new int[count];
    int length = widths.length;

    for (int index = 0; index < length; ++index) {
      widths[index] = container.getChildAt(index).getMeasuredWidth();
    }

    target.segmentWidths = widths;
    super.onLayout(changed, left, top, right, bottom);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int size = MeasureSpec.getSize(widthMeasureSpec);
    int mode = MeasureSpec.getMode(widthMeasureSpec);
    int width;
    // Without an exact width, fall back to the width the labels need
    if (mode != 1073741824) {
      if (mode == Integer.MIN_VALUE) {
        width = Math.min(contentWidth, size);
      } else {
        width = contentWidth;
      }
    } else {
      width = size;
    }

    // Whatever width was chosen is imposed exactly, and the height spec passes through unchanged.
    super.onMeasure(MeasureSpec.makeMeasureSpec(width, 1073741824), heightMeasureSpec);
  }
}
