package com.fenbeza.ui;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenbeza.platform.R;
import com.fenbeza.view.table.spin.FlipperItem;
import com.fenbeza.view.table.spin.ShowDollarAction;
import com.fenbeza.view.table.spin.ShowStartValuesAction;
import com.fenbeza.view.table.spin.StartFlippingAction;
import com.fenbeza.view.table.spin.StopFlippingCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BiConsumer;

/**
 * The slot strip over a spin table: one FlipperItem per character of the prize fund, side by side
 * in the items container, under a foreground frame, with the prize fund label below. Before the
 * spin every slot shows the dollar sign; in the last seconds of the break the slots flip through
 * the symbols of the prize fund variants and stop, left to right, on the fund that was drawn.
 */
public final class SpinFlipper extends FrameLayout implements IntPairCallback {
    public static final NonInstantiable2 companion = new NonInstantiable2((byte) 0);
    public static final String dollarSymbol = "$";
    private static final String TICKET_SYMBOL = "@";
    private static final String BLANK_SYMBOL = " ";
    private static final List<String> SYMBOLS = Collections.unmodifiableList(Arrays.asList(
            "0", "1", "2", "3", "4", "5", "6", "7", "8", "9", ",", ".", dollarSymbol, TICKET_SYMBOL, BLANK_SYMBOL));
    // Blank slots pad short values; a slot never flips onto a blank.
    private static final List<String> EXCLUDED_SYMBOLS = Collections.singletonList(BLANK_SYMBOL);
    private static final int FLIP_MILLIS = 90;

    private final LinearLayoutCompat container;
    private final ImageView foreground;
    private final TextView prizeFund;
    private final List<String> variants = new ArrayList<>();
    private List<String> finishValueSymbols = Collections.emptyList();
    private String finishValue = BLANK_SYMBOL;
    private SpinFlipperMetrics metrics;
    private TableJoin table;
    private boolean active;
    private boolean stopping;

    public SpinFlipper(Context context) {
        super(context);
        container = new LinearLayoutCompat(context);
        container.setId(R.id.spin_flipper_items_container);
        container.setOrientation(LinearLayoutCompat.HORIZONTAL);
        container.setShowDividers(LinearLayoutCompat.SHOW_DIVIDER_MIDDLE);
        addView(container, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        foreground = new ImageView(context);
        foreground.setId(R.id.spin_flipper_foreground);
        foreground.setScaleType(ImageView.ScaleType.FIT_XY);
        addView(foreground, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        prizeFund = new TextView(context);
        prizeFund.setId(R.id.spin_flipper_prize_fund);
        prizeFund.setTextColor(Color.WHITE);
        addView(prizeFund, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }

    public static String ticketSymbol() {
        return TICKET_SYMBOL;
    }

    public static List<String> symbols() {
        return SYMBOLS;
    }

    public static List<String> getExcludedSymbols() {
        return EXCLUDED_SYMBOLS;
    }

    public static View createSymbolView(SpinFlipper flipper, String symbol) {
        return flipper.createSymbolView(symbol);
    }

    public final SpinFlipperMetrics getMetrics() {
        return metrics;
    }

    public final void setMetrics(SpinFlipperMetrics metrics) {
        this.metrics = metrics;
    }

    /**
     * The table whose seat counts the slots that have already stopped, so that a table shown again
     * mid-spin goes on from there.
     */
    public final TableJoin getTable() {
        return table;
    }

    public final void setTable(TableJoin table) {
        this.table = table;
    }

    public final ViewGroup getContainer() {
        return container;
    }

    public final List<String> getVariants() {
        return variants;
    }

    public final List<String> getFinishValueSymbols() {
        return finishValueSymbols;
    }

    /**
     * The symbols the slots flip to, one per slot; the same as the finish value's.
     */
    public final List<String> getValues() {
        return finishValueSymbols;
    }

    public final int getSlotCount() {
        return container.getChildCount();
    }

    public final FlipperItem item(int index) {
        return (FlipperItem) container.getChildAt(index);
    }

    public final void setActive(boolean active) {
        this.active = active;
    }

    public final View createSymbolView(String symbol) {
        View view;
        if (TICKET_SYMBOL.equals(symbol)) {
            ImageView image = new ImageView(getContext());
            image.setImageResource(R.drawable.ticket);
            image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            view = image;
        } else {
            TextView text = new TextView(getContext());
            text.setText(symbol);
            text.setGravity(Gravity.CENTER);
            text.setTextColor(Color.WHITE);
            if (metrics != null) {
                text.setTextSize(TypedValue.COMPLEX_UNIT_PX, metrics.valueTextSize);
            }
            view = text;
        }
        view.setTag(symbol);
        view.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    /**
     * Rebuilds the strip with the given number of slots; each slot holds the symbols that the
     * prize fund variants have at its position, and the current value is shown again.
     */
    public final void resize(int slots) {
        container.removeAllViews();
        SymbolViewAdder adder = new SymbolViewAdder(this);
        for (int i = 0; i < slots; i++) {
            FlipperItem item = createItem();
            container.addView(item);
            for (String variant : variants) {
                adder.accept(item, symbolsOf(variant, slots).get(i));
            }
        }
        showValue(finishValue, !active && stopping);
    }

    /**
     * Sets the value the slots stop at. At the end of the spin it is shown at once; before, every
     * slot shows the dollar sign until the spin starts.
     */
    public final void showValue(String value, boolean endSpin) {
        finishValue = "@ticket".equals(value) ? TICKET_SYMBOL : value;
        finishValueSymbols = symbolsOf(finishValue, getSlotCount());
        if (endSpin) {
            stopAt(finishValueSymbols, new ShowFinishValueConsumer(this));
            prizeFund.setText(finishValue.trim());
            active = false;
            stopping = true;
        } else {
            for (int i = 0; i < getSlotCount(); i++) {
                FlipperItem item = item(i);
                if (!item.containsTag(dollarSymbol)) {
                    item.addView(createSymbolView(dollarSymbol));
                }
                item.runWithoutAnimation(new ShowDollarAction());
            }
            prizeFund.setText("");
            active = true;
            stopping = false;
        }
    }

    /**
     * Hands each slot with its symbol to the consumer, slot 0 with the first symbol.
     */
    public final void stopAt(List<String> symbols, BiConsumer consumer) {
        int count = Math.min(getSlotCount(), symbols.size());
        for (int i = 0; i < count; i++) {
            consumer.accept(item(i), symbols.get(i));
        }
    }

    public final boolean isFlipping() {
        for (int i = 0; i < getSlotCount(); i++) {
            if (item(i).isFlipping()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stops every slot still flipping on its finish symbol; the spin is over.
     */
    public final void stopFlipping() {
        for (int i = 0; i < getSlotCount(); i++) {
            item(i).pendingChild = null;
        }
        stopAt(finishValueSymbols, StopFlippingConsumer.instance);
        prizeFund.setText(finishValue.trim());
        active = false;
        stopping = true;
    }

    /**
     * Sizes each slot to its widest symbol, at least the item width of the metrics.
     */
    public final void measureItems() {
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        for (int i = 0; i < getSlotCount(); i++) {
            FlipperItem item = item(i);
            int width = metrics != null ? metrics.itemWidth : 0;
            for (int c = 0; c < item.getChildCount(); c++) {
                View child = item.getChildAt(c);
                child.measure(unspecified, unspecified);
                width = Math.max(width, child.getMeasuredWidth());
            }
            item.getLayoutParams().width = width;
        }
        container.requestLayout();
    }

    /**
     * Puts every slot back on its first symbol without animation.
     */
    public final void resetItems() {
        for (int i = 0; i < getSlotCount(); i++) {
            item(i).runWithoutAnimation(new ShowStartValuesAction(0));
        }
    }

    /**
     * Lets one slot flip on until its value comes up; once it stops, the callback flips the next
     * slot to the next value, and the last one finishes the spin.
     */
    public final void flipItem(int childIndex, int valueIndex) {
        FlipperItem item = item(childIndex);
        String symbol = getValues().get(valueIndex);
        if (!item.containsTag(symbol)) {
            item.addView(createSymbolView(symbol));
        }
        item.flipCallback = new StopFlippingCallback(this, childIndex, valueIndex);
        item.pendingChild = item.tags.indexOf(symbol);
        if (!item.isFlipping()) {
            item.startFlipping();
        }
    }

    public final void finishFlipping() {
        for (int i = 0; i < getSlotCount(); i++) {
            FlipperItem item = item(i);
            item.stopFlipping();
            item.runWithoutAnimation(new StartFlippingAction(this, i));
        }
        prizeFund.setText(finishValue.trim());
        active = false;
    }

    /**
     * Break timer tick in its last seconds (from the threshold down to 0): the first tick sets all
     * slots flipping, the next one starts stopping them after the slots the table has seen stop.
     */
    @Override
    public final void onIndexChanged(int threshold, int secondsLeft) {
        if (!active || stopping || getSlotCount() == 0) {
            return;
        }
        if (!isFlipping()) {
            for (int i = 0; i < getSlotCount(); i++) {
                FlipperItem item = item(i);
                for (String symbol : SYMBOLS) {
                    new SymbolViewAdder(this).accept(item, symbol);
                }
                item.startFlipping();
            }
        }
        if (threshold - secondsLeft >= 1) {
            stopping = true;
            int first = table != null ? table.seat + 1 : 0;
            if (first < getSlotCount()) {
                flipItem(first, first);
            } else {
                finishFlipping();
            }
        }
    }

    private FlipperItem createItem() {
        FlipperItem item = new FlipperItem(getContext());
        Animation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, -1f, Animation.RELATIVE_TO_SELF, 0f);
        Animation out = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f);
        in.setDuration(FLIP_MILLIS);
        out.setDuration(FLIP_MILLIS);
        in.setInterpolator(new LinearInterpolator());
        out.setInterpolator(new LinearInterpolator());
        item.setInAnimation(in);
        item.setOutAnimation(out);
        item.setFlipInterval(FLIP_MILLIS);
        item.setLayoutParams(new LinearLayoutCompat.LayoutParams(
                metrics != null ? metrics.itemWidth : ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return item;
    }

    /**
     * One symbol per slot, the value right-aligned and padded with blanks; e.g. "$20" in 5 slots
     * gives " ", " ", "$", "2", "0".
     */
    private static List<String> symbolsOf(String value, int slots) {
        List<String> symbols = new ArrayList<>(slots);
        int start = value.length() - slots;
        for (int i = 0; i < slots; i++) {
            int at = start + i;
            symbols.add(at < 0 ? BLANK_SYMBOL : String.valueOf(value.charAt(at)));
        }
        return symbols;
    }
}
