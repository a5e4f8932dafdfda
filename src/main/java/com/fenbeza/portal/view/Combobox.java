/*
 * Single-line text view that shows the chosen value of a key-to-label map and opens a dropdown
 * when clicked. Callers fill it through setOptions, setSelectedKey and optionally prefix and
 * suffix, and then call setup. setup copies the labels into items, shows prefix + label + suffix,
 * and creates the adapter and the click listener. A popup still showing is dismissed on detach.
 * Height defaults to 56 dp, and a thin shadow bar is drawn under the text.
 */
package com.fenbeza.portal.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.fenbeza.ui.ColorRes;
import com.fenbeza.ui.ComboboxAdapter;
import com.fenbeza.ui.ComboboxClickListener;
import com.fenbeza.ui.ComboboxPopup;
import com.fenbeza.ui.ViewUtils2;
import com.fenbeza.ui.OrderedMap;
import com.fenbeza.ui.TextChangeListener;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public final class Combobox extends AppCompatTextView {
    /**
     * Computed once, when the class loads.
     */
    private static final int PADDING = ViewUtils2.dpToPx(16);
    private final Paint shadowPaint;
    public final LinkedList<String> items;
    public final OrderedMap<String, String> options;
    public ComboboxAdapter dropdown;
    public Drawable defaultBackground;
    public String selectedKey;
    public TextChangeListener selectionListener;
    public String prefix;
    public String suffix;
    public ComboboxPopup popup = null;

    public Combobox(Context context, AttributeSet attrs) {
        super(context, attrs);

        shadowPaint = new Paint();
        items = new LinkedList<>();
        options = new OrderedMap<>();
        prefix = "";
        suffix = "";
        shadowPaint.setColor(getResources().getColor(ColorRes.colShadow12));
        // Only the horizontal padding is set; top and bottom are zero.
        super.setPadding(PADDING, 0, PADDING, 0);
    }

    @Override
    public final void draw(Canvas canvas) {
        // Drawn before super.draw, so the text sits on top of the bar. For example, a height of
        // 200 puts the bar between y 162 and 164.
        canvas.drawRect(PADDING, getHeight() * 0.81f, getWidth() - PADDING, getHeight() * 0.82f, shadowPaint);
        super.draw(canvas);
    }

    public final void setOnSelectListener(TextChangeListener l) {
        selectionListener = l;
    }

    public final Combobox setOptions(OrderedMap<String, String> options) {
        // Merges into the existing map, so repeated calls add to earlier options.
        this.options.putAll(options);
        return this;
    }

    public final Combobox setSelectedKey(String key) {
        selectedKey = key;
        return this;
    }

    public final void setup() {
        // items is appended to and never cleared, so setup is meant to run once, after the options
        // and key are set.
        items.addAll(valuesList(options));
        setText(prefix + options.get(selectedKey) + suffix);
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.END);
        // Stored before any popup opens, presumably so the click path can restore it.
        defaultBackground = getBackground();
        dropdown = new ComboboxAdapter(getContext(), items);
        ComboboxClickListener l = new ComboboxClickListener(this);
        setOnClickListener(l);
    }

    public final String getSelectedKey() {
        return selectedKey;
    }

    @Override
    protected final void onDetachedFromWindow() {
        // Dismissing here keeps a popup from outliving the window the view was attached to.
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
        super.onDetachedFromWindow();
    }

    public static List<String> valuesList(OrderedMap<String, String> map) {
        List<String> list = new ArrayList<>();
        // Walks the entries by index, so labels keep the map's order.
        for (int i = 0; i < map.entries.size(); i++) {
            list.add(map.valueAt(i));
        }
        return list;
    }

    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width passes 0 as desired, so it takes the spec size; height asks for 56 dp.
        setMeasuredDimension(measureDimension(widthMeasureSpec, 0), measureDimension(heightMeasureSpec, ViewUtils2.dpToPx(56)));
    }

    private static int measureDimension(int measureSpec, int desired) {
        int mode = MeasureSpec.getMode(measureSpec);
        int result = MeasureSpec.getSize(measureSpec);

        // Mode 0x40000000 takes the spec size. Integer.MIN_VALUE caps a positive desired value at
        // the size: a size of 300 with 168 desired gives 168. Any other mode returns desired, or
        // the size when desired is 0.
        if (mode != 0x40000000) {
            if (mode == Integer.MIN_VALUE) {
                if (desired > 0) {
                    return Math.min(desired, result);
                }
                return result;
            }
            
            if (desired == 0) {
                return result;
            }
            return desired;
        }
        
        return result;
    }
}
