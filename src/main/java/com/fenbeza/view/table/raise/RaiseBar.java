/*
 * A custom View that draws a raise control from its own list of drawables: cancel and apply
 * buttons, an amount display, a vertical slider, a numeric keypad, a countdown info drawable and
 * three marker buttons. onSizeChanged lays out every drawable once. show() takes a RaiseBarState,
 * decides which markers are enabled, places them on the slider and builds the list of stops that
 * map slider y positions to amounts, then starts a timer. onTouch hit-tests the drawables and
 * changes currentAmount through slider drags, keypad input or the snap methods, and setAmount
 * clamps every result. hide() drops the listener and either slides the buttons out or hides the
 * view at once.
 */
package com.fenbeza.view.table.raise;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.fenbeza.ui.AnimatorSet;
import com.fenbeza.ui.ChipFormatter;
import com.fenbeza.ui.CountdownDrawable2;
import com.fenbeza.ui.LabelledButtonDrawable;
import com.fenbeza.ui.MarkerButtonDrawable;
import com.fenbeza.ui.OpenCloseListener;
import com.fenbeza.ui.PropertyAnimator;
import com.fenbeza.ui.RaiseBarState;
import com.fenbeza.ui.RaiseBarTimer;
import com.fenbeza.ui.RaiseSumDrawable;
import com.fenbeza.ui.TimestampedCount;
import com.fenbeza.ui.ZebraDrawable;
import com.fenbeza.platform.R;
import com.fenbeza.views.ScaleToFitLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import android.support.v4.content.ContextCompat;

public final class RaiseBar extends View implements View.OnTouchListener {

    /**
     * Pressed drawables get PRESSED_STATE_SET on ACTION_DOWN and are returned to ENABLED_STATE_SET
     * on any other action.
     */
    private static final int[] ENABLED_STATE_SET = {
            android.R.attr.state_enabled
    };

    private static final int[] PRESSED_STATE_SET = {
            android.R.attr.state_pressed, android.R.attr.state_enabled
    };

    /**
     * Cleared by the first non-zero size, so bounds are computed only once and later size changes
     * keep that layout.
     */
    private boolean firstLayout = true;

    private CountdownDrawable2 infoDrawable;
    private boolean keypadVisible;
    BgGroupDrawable bgGroup;
    private RaiseSumDrawable amountDrawable;
    KeypadDrawable keypad;
    private ZebraDrawable slider;
    private LabelledButtonDrawable cancelButton;
    private LabelledButtonDrawable applyButton;
    private MarkerButtonDrawable allInButton;
    private MarkerButtonDrawable potButton;
    private MarkerButtonDrawable halfPotButton;
    /**
     * Set when the keypad opens, so the next key press starts from empty text instead of appending
     * to the shown amount.
     */
    private boolean replaceInput;

    private Drawable pressedDrawable;

    private long currentAmount;


    /**
     * drawButtons paints these in insertion order, so later entries cover earlier ones.
     * verifyDrawable also searches this list.
     */
    private List<Drawable> drawables = new ArrayList<Drawable>();

    /**
     * Ordered by y from top (minY, maxBet) to bottom (bottomY, minBet). dragSlider reads count as
     * the y and timestamp as the amount.
     */
    private List<TimestampedCount> stops = new ArrayList<TimestampedCount>();

    private CountDownTimer timer;

    private OpenCloseListener listener;

    private RaiseBar$ShowHideAnimatorListener animatorListener = new RaiseBar$ShowHideAnimatorListener(this);

    /**
     * bottomY and minY are the slider's lowest and highest usable y, each inset by the vertical
     * padding. midY is the pot marker's y, and markerY is the half-pot marker's y, half-way
     * between midY and bottomY. slideRange is the slider height set in onSizeChanged.
     */
    private int bottomY;
    private int minY;
    private int midY;
    private int markerHeight;
    private int markerY;
    private int slideRange;

    private RaiseBarState state;

    /**
     * True from show() until hide(). It picks the slide direction and tells the animator listener
     * at the end whether to restore the bar or hide it.
     */
    boolean active;
    boolean useSlideAnimation;

    /**
     * These static accessors give the animator listener access to private members.
     */
    static void setMarkersVisibleFrom(RaiseBar bar, boolean visible) {
        bar.setMarkersVisible(visible);
    }

    public static CountdownDrawable2 getInfoDrawable(RaiseBar bar) {
        return bar.infoDrawable;
    }

    public static RaiseBar$ShowHideAnimatorListener getAnimatorListener(RaiseBar bar) {
        return bar.animatorListener;
    }

    /**
     * Each drawable gets this view as its callback, so its invalidations redraw the view. The
     * order of adding sets the paint order: background first, marker buttons last. Bounds are set
     * later in onSizeChanged.
     */
    public RaiseBar(Context context) {
        super(context);
        setOnTouchListener(this);

        Resources res = getResources();

        int textSize = res.getDimensionPixelSize(R.dimen.raise_text_size);
        int white = ContextCompat.getColor(getContext(), R.color.white);
        int darkBlue = ContextCompat.getColor(getContext(), R.color.blue);
        int lightBlue = ContextCompat.getColor(getContext(), R.color.blue_pressed);
        int darkGreen = ContextCompat.getColor(getContext(), R.color.green);
        int lightGreen = ContextCompat.getColor(getContext(), R.color.green_pressed);

        bgGroup = new BgGroupDrawable(res);
        bgGroup.setCallback(this);
        drawables.add(bgGroup);

        keypad = new KeypadDrawable(res);
        keypad.setCallback(this);
        drawables.add(keypad);

        cancelButton = new LabelledButtonDrawable(res, res.getString(R.string.table_raise_cancel), textSize, white, darkBlue, lightBlue);
        cancelButton.setCallback(this);
        drawables.add(cancelButton);

        applyButton = new LabelledButtonDrawable(res, res.getString(R.string.table_raise_apply), textSize, white, darkGreen, lightGreen);
        applyButton.setCallback(this);
        drawables.add(applyButton);

        amountDrawable = new RaiseSumDrawable(res);
        amountDrawable.setCallback(this);
        drawables.add(amountDrawable);

        slider = new ZebraDrawable(res);
        slider.setCallback(this);
        drawables.add(slider);

        infoDrawable = new CountdownDrawable2(res);
        infoDrawable.setCallback(this);
        drawables.add(infoDrawable);

        int whiteTextColor = res.getColor(R.color.white);
        int blueMarkerTextColor = res.getColor(R.color.raise_sum_active_text);

        String allInText = res.getString(R.string.table_raise_allin);
        String halfPotText = res.getString(R.string.table_raise_half) + " " + res.getString(R.string.table_raise_pot);
        String potText = res.getString(R.string.table_raise_pot);

        // Subtitles start empty and are filled with amounts in show().
        allInButton = new MarkerButtonDrawable(res, allInText, "", whiteTextColor, blueMarkerTextColor, textSize, darkBlue, lightBlue);
        allInButton.setCallback(this);
        drawables.add(allInButton);

        potButton = new MarkerButtonDrawable(res, potText, "", whiteTextColor, blueMarkerTextColor, textSize, darkBlue, lightBlue);
        potButton.setCallback(this);
        drawables.add(potButton);

        halfPotButton = new MarkerButtonDrawable(res, halfPotText, "", whiteTextColor, blueMarkerTextColor, textSize, darkBlue, lightBlue);
        halfPotButton.setCallback(this);
        drawables.add(halfPotButton);
    }

    /**
     * show() must run before hide() or any touch, because those read state. Example with maxBet
     * 5000, pot amount 2000 and betType 6: all-in is enabled if betAmount is at most 5000, pot is
     * enabled because 2000 is below 5000 and non-zero, and half-pot is enabled because 1000 is
     * below 5000 and non-zero.
     */
    public final void show(RaiseBarState state, OpenCloseListener listener) {

        this.state = state;
        this.listener = listener;

        useSlideAnimation = state.bankroll > 3000;

        setVisibility(VISIBLE);

        keypadVisible = false;

        keypad.setButtonEnabled(-1, !state.allIn);

        infoDrawable.setVisible(false, true);

        allInButton.enabled = this.state.betAmount <= this.state.maxBet;
        // Pot is normally disabled when it reaches maxBet. The next check re-enables it in that
        // case when all-in is disabled, so a marker for maxBet remains.
        potButton.enabled = this.state.getAmount() < this.state.maxBet && this.state.getAmount() != 0;

        if (this.state.getAmount() == this.state.maxBet && !allInButton.enabled) {
            potButton.enabled = true;
        }

        halfPotButton.enabled = this.state.betType == 6
                && this.state.getAmount() / 2 < this.state.maxBet
                && this.state.getAmount() / 2 != 0;

        // This must follow the enabled flags, because layoutMarkers picks midY from them. It must
        // also precede buildStops, which reads midY and markerY.
        layoutMarkers();

        long allInValue = this.state.maxBet;
        long potValue = this.state.getAmount();
        long halfPotValue = this.state.getAmount() / 2;

        // Integer division rounds down to a multiple of 100, for example 1234 becomes 1200,
        // matching the rounding in setAmount.
        if (this.state.allIn) {
            allInValue = allInValue / 100 * 100;
            potValue = potValue / 100 * 100;
            halfPotValue = halfPotValue / 100 * 100;
        }

        allInButton.setSubtitle(this.state.label + ChipFormatter.formatAmountCompact(allInValue));
        potButton.setSubtitle(this.state.label + ChipFormatter.formatAmountCompact(potValue));
        halfPotButton.setSubtitle(this.state.label + ChipFormatter.formatAmountCompact(halfPotValue));

        buildStops();

        setMarkersVisible(!keypadVisible);

        updateKeypadMarkers();

        keypad.setVisible(keypadVisible, true);
        bgGroup.hidden = keypadVisible;
        bgGroup.setVisible(true, true);

        // The amount starts at minBet, which matches the slider progress at bottomY set below.
        setAmount(this.state.minBet);

        amountDrawable.setHighlighted(false);
        amountDrawable.setTextActive(true);
        amountDrawable.useFormatter = state.allIn;
        amountDrawable.setAmount(currentAmount);
        slider.setProgress(bottomY);

        long timerInterval;

        // The interval is capped at the bankroll value. For example, bankroll 5000 with timeout
        // 8000 gives 5000, and with timeout 1000 gives 1000.
        if (this.state.timeout > this.state.bankroll) {
            timerInterval = this.state.bankroll;
        } else {
            timerInterval = this.state.timeout;
        }
        timer = new RaiseBarTimer(this, this.state.bankroll, timerInterval).start();
        // active is set before slideButtons so the slide runs in the showing direction.
        active = true;

        if (useSlideAnimation) {
            slideButtons();
        }
    }

    public final void hide() {
        // The listener is cleared first so that later release() or apply calls reach no callback.
        // hide() relies on state from an earlier show().
        listener = null;

        if (state.bankroll <= 3000) {
            useSlideAnimation = false;
        } else {
            useSlideAnimation = true;
        }

        active = false;

        if (useSlideAnimation) {
            slideButtons();
        } else {
            // Without the slide the bar hides immediately. With the slide, the animator listener
            // hides it at the end because active is now false.
            setVisibility(GONE);
        }
    }

    /**
     * The offset W is the button width plus the right padding. Showing animates from W to 0 and
     * hiding from 0 to W, over 140 ms. For example, a width of 200 and a padding of 16 slide from
     * 216 to 0. onDraw applies the offset while the animation runs.
     */
    private void slideButtons() {
        float startXPosition = 0;
        float endXPosition = 0;

        Resources res = getResources();

        if (active) {
            startXPosition = res.getDimensionPixelSize(R.dimen.raise_button_width) + res.getDimensionPixelSize(R.dimen.raise_right_padding);
        } else {
            endXPosition = res.getDimensionPixelSize(R.dimen.raise_button_width) + res.getDimensionPixelSize(R.dimen.raise_right_padding);
        }

        PropertyAnimator translateAmin = PropertyAnimator.ofFloat(animatorListener, "translateX", new float[]{startXPosition, endXPosition});
        translateAmin.setDuration(140L);
        translateAmin.setInterpolator(new AccelerateDecelerateInterpolator());
        translateAmin.addListener(animatorListener);
        translateAmin.start();
    }

    private void stopTimer() {
        infoDrawable.setVisible(false, true);

        if (timer != null)
            timer.cancel();
    }

    /**
     * Only enabled markers can become visible, so a disabled marker stays hidden even when visible
     * is true.
     */
    private void setMarkersVisible(boolean visible) {
        allInButton.setVisible(visible && allInButton.enabled, true);
        potButton.setVisible(visible && potButton.enabled, true);
        halfPotButton.setVisible(visible && halfPotButton.enabled, true);
    }

    final void resetMarkers() {
        allInButton.startScaleAnimation();
        potButton.startScaleAnimation();
        halfPotButton.startScaleAnimation();
    }

    /**
     * Example: slider top 100, bottom 700, padding 20, slideRange 600. This gives bottomY 680 and
     * minY 120. With all three markers enabled, midY is 100+200=300 and markerY is
     * (300+680)/2=490. Without half-pot, midY is 400. If all-in or pot is disabled, midY equals
     * minY and the pot marker sits at the top. The all-in marker's bounds are fixed in
     * onSizeChanged.
     */
    private void layoutMarkers() {
        int verticalPadding = getResources().getDimensionPixelSize(R.dimen.raise_zebra_vertical_padding);

        bottomY = slider.getBounds().bottom - verticalPadding;
        minY = slider.getBounds().top + verticalPadding;

        if (allInButton.enabled && potButton.enabled) {

            if (potButton.enabled && halfPotButton.enabled) {
                midY = slider.getBounds().top + slideRange / 3;
            } else if (potButton.enabled) {
                midY = slider.getBounds().top + slideRange / 2;
            }
        } else {
            midY = minY;
        }

        // The left and right edges set in onSizeChanged are kept, and the pot and half-pot markers
        // are only recentred vertically.
        Rect bounds = potButton.getBounds();
        bounds.top = midY - markerHeight / 2;
        bounds.bottom = midY + markerHeight / 2;
        potButton.setBounds(bounds);

        Rect halfPotBounds = halfPotButton.getBounds();
        markerY = (midY + bottomY) / 2;
        halfPotBounds.top = markerY - markerHeight / 2;
        halfPotBounds.bottom = markerY + markerHeight / 2;
        halfPotButton.setBounds(halfPotBounds);
    }

    /**
     * With the layoutMarkers example the stops are (120, maxBet), (300, pot), (490, pot/2) and
     * (680, minBet). The pot stop is left out when midY equals minY, because two stops at the same
     * y would make dy zero in dragSlider.
     */
    private void buildStops() {
        stops.clear();
        stops.add(new TimestampedCount(minY, state.maxBet));

        if (potButton.enabled && midY != minY) {
            stops.add(new TimestampedCount(midY, state.getAmount()));
        }

        if (halfPotButton.enabled) {
            stops.add(new TimestampedCount(markerY, state.getAmount() / 2));
        }

        stops.add(new TimestampedCount(bottomY, state.minBet));
    }

    /**
     * Keypad codes -5, -4 and -3 stand for all-in, pot and half-pot. onTouch maps the same codes
     * to snapToMinimum, snapToMid and snapToMarker.
     */
    private void updateKeypadMarkers() {
        keypad.setButtonEnabled(-5, allInButton.enabled);
        keypad.setButtonEnabled(-4, potButton.enabled);
        keypad.setButtonEnabled(-3, halfPotButton.enabled);
    }

    /**
     * The amount is clamped to [minBet, maxBet]. In all-in mode the amount and both limits are
     * first rounded down to multiples of 100. Example: minBet 150, maxBet 4550 and amount 50 give
     * limits 100 and 4500, and the amount of 0 is raised to 100.
     */
    private void setAmount(long amount) {
        currentAmount = amount;

        long minBet = state.minBet;
        long maxBet = state.maxBet;

        if (state.allIn) {
            currentAmount = currentAmount / 100 * 100;
            minBet = minBet / 100 * 100;
            maxBet = maxBet / 100 * 100;
        }

        if (currentAmount < minBet) {
            currentAmount = minBet;
        } else if (currentAmount > maxBet) {
            currentAmount = maxBet;
        }
    }

    /**
     * Maps currentAmount linearly from the range x0..x1 onto y0..y1, and the cast makes the
     * division floating-point. Example: y0 680, y1 490, x0 100, x1 1000, amount 550. Then dx is
     * 450/900*100=50, dy is 190, and the result is 680-95=585.
     */
    private float interpolate(float y0, float y1, long x0, long x1) {
        float dy = (y0 - y1);
        float dx = (float) (currentAmount - x0) / (x1 - x0) * 100;
        return y0 - dy * (dx / 100);
    }

    public final long getCurrentAmount() {
        return currentAmount;
    }

    private void updatePressedState(MotionEvent event) {
        if (pressedDrawable == null) {
            return;
        }

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            pressedDrawable.setState(PRESSED_STATE_SET);
        } else {
            pressedDrawable.setState(ENABLED_STATE_SET);
        }
    }

    /**
     * Returning true for the listed drawables lets their invalidate requests redraw this view,
     * because none of them is a background or foreground drawable.
     */
    @Override
    protected final boolean verifyDrawable(Drawable who) {
        boolean verify = false;

        Iterator<Drawable> iterator = drawables.iterator();

        while (iterator.hasNext()) {
            if (who == iterator.next()) {
                verify = true;
                break;
            }
        }
        return super.verifyDrawable(who) || verify;
    }

    /**
     * The layout is stacked upward from the bottom right. Cancel sits at the bottom, the slider
     * spans slideRange above it less topCardSpace, the amount sits above the slider and apply
     * above the amount. The square info drawable sits left of apply, and the markers hang left of
     * the slider.
     */
    @Override
    protected final void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);

        if (firstLayout && w != 0 && h != 0) {
            firstLayout = false;

            Resources res = getResources();

            int padding = res.getDimensionPixelSize(R.dimen.raise_right_padding);
            int topCardSpace = (res.getDimensionPixelSize(R.dimen.table_red_panel_h) - res.getDimensionPixelSize(R.dimen.menu_button_height)) / 2;
            int buttonWidth = res.getDimensionPixelSize(R.dimen.raise_button_width);
            int buttonHeight;
            if (getParent() instanceof ScaleToFitLayout) {
                buttonHeight = 2 * res.getDimensionPixelSize(R.dimen.table_grid_action_panel_height);
            } else {
                buttonHeight = res.getDimensionPixelSize(R.dimen.table_action_panel_height);
            }
            int sumHeight = res.getDimensionPixelSize(R.dimen.raise_sum_height);

            int top = res.getDimensionPixelSize(R.dimen.raise_top_margin);

            // The display height is used rather than h, so the slider fills the screen height that
            // the top margin, the two buttons and the sum area leave free.
            slideRange = getResources().getDisplayMetrics().heightPixels - (top + (2 * buttonHeight + sumHeight));

            int verticalPadding = res.getDimensionPixelSize(R.dimen.raise_zebra_vertical_padding);
            int spaceBetween = res.getDimensionPixelSize(R.dimen.raise_timer_right_margin);
            int markerWidth = res.getDimensionPixelSize(R.dimen.raise_marker_width);
            markerHeight = res.getDimensionPixelSize(R.dimen.raise_marker_height);

            int markerRightPadding = res.getDimensionPixelSize(R.dimen.raise_marker_right_padding);

            Rect cancelBounds = new Rect(w - buttonWidth - padding, h - buttonHeight, w - padding, h);
            Rect zebraBounds = new Rect(cancelBounds.left, cancelBounds.top - slideRange, cancelBounds.right, cancelBounds.top - topCardSpace);
            Rect amountBounds = new Rect(zebraBounds.left, zebraBounds.top - sumHeight, zebraBounds.right, zebraBounds.top);

            Rect applyBounds = new Rect(cancelBounds.left, amountBounds.top - buttonHeight, cancelBounds.right, amountBounds.top);
            Rect infoBounds = new Rect(applyBounds.left - spaceBetween - applyBounds.height(), applyBounds.top, applyBounds.left - spaceBetween, applyBounds.bottom);
            Rect allInBounds = new Rect(zebraBounds.left - markerWidth + markerRightPadding, zebraBounds.top + verticalPadding - markerHeight / 2, zebraBounds.left + markerRightPadding, zebraBounds.top + verticalPadding + markerHeight / 2);
            // midY and markerY can still hold earlier values here. layoutMarkers below recomputes
            // them and recentres these two rects.
            Rect potBounds = new Rect(zebraBounds.left - markerWidth + markerRightPadding, midY - markerHeight / 2, zebraBounds.left + markerRightPadding, midY + markerHeight / 2);
            Rect halfpotBounds = new Rect(zebraBounds.left - markerWidth + markerRightPadding, markerY - markerHeight / 2, zebraBounds.left + markerRightPadding, markerY + markerHeight / 2);

            // Five button rows share the height from the amount's top to the slider's bottom,
            // after margins, the separator and padding. The width allows three columns.
            keypad.buttonSize = (zebraBounds.bottom - amountBounds.top - 5 * keypad.buttonMargin - keypad.separatorHeight - 2 * keypad.verticalPadding) / 5;

            int keypadWidth = 3 * keypad.buttonSize + 2 * keypad.horizontalPadding + 2 * keypad.buttonMargin;

            Rect keypadBounds = new Rect(zebraBounds.left - keypadWidth, amountBounds.top, zebraBounds.left, zebraBounds.bottom);

            bgGroup.gap = keypadWidth;
            bgGroup.setBounds(0, 0, w, h);

            cancelButton.setClipPath(createButtonPath(cancelBounds));
            cancelButton.setBounds(cancelBounds);

            applyButton.setClipPath(createButtonPath(applyBounds));
            applyButton.setBounds(applyBounds);

            amountDrawable.setBounds(amountBounds);
            slider.setBounds(zebraBounds);
            keypad.setBounds(keypadBounds);
            infoDrawable.setBounds(infoBounds);
            allInButton.setBounds(allInBounds);
            potButton.setBounds(potBounds);
            halfPotButton.setBounds(halfpotBounds);

            // Now that the slider has bounds, the marker positions and stops are recomputed, and
            // the slider is reset to the bottom.
            layoutMarkers();

            buildStops();

            slider.setProgress(bottomY);
        }
    }

    /**
     * Returns a full-width rectangle, inset by raise_button_inset at the top and bottom, which is
     * used as the button's clip path.
     */
    private Path createButtonPath(Rect bounds) {
        Path path = new Path();
        int CORNER_SIZE = getResources().getDimensionPixelSize(R.dimen.raise_button_inset);

        path.moveTo(bounds.left, bounds.top + CORNER_SIZE);
        path.lineTo(bounds.right, bounds.top + CORNER_SIZE);
        path.lineTo(bounds.right, bounds.bottom - CORNER_SIZE);
        path.lineTo(bounds.left, bounds.bottom - CORNER_SIZE);
        path.close();

        return path;
    }

    @Override
    protected final void onDraw(Canvas canvas) {
        // While the show or hide animation runs, drawing is clipped to the button column, from
        // apply's top-left to the view's right edge and cancel's bottom, and shifted by
        // translateX. Content shifted past the clip is cut off, so the column appears to slide.
        if (animatorListener.isAnimationRunning()) {
            canvas.save(Canvas.MATRIX_SAVE_FLAG);
            canvas.clipRect(applyButton.getBounds().left, applyButton.getBounds().top, getRight(), cancelButton.getBounds().bottom);
            canvas.translate(animatorListener.getTranslateX(), 0);
            drawButtons(canvas);
            canvas.restore();
        } else {
            drawButtons(canvas);
        }
    }

    private void drawButtons(Canvas canvas) {
        for (Drawable drawable : drawables) {
            drawable.draw(canvas);
        }
    }

    /**
     * Returns true for every event so the view receives the whole gesture. On ACTION_DOWN the
     * drawables are tested in a fixed order and the first visible hit wins. Cancel closes on the
     * down event itself, while apply waits for ACTION_UP.
     */
    @Override
    public final boolean onTouch(View view, MotionEvent event) {

        boolean b = false;

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (hitTest(cancelButton, event)) {
                    pressedDrawable = cancelButton;
                    updatePressedState(event);
                    b = true;
                    release();
                } else if (hitTest(applyButton, event)) {
                    pressedDrawable = applyButton;
                    updatePressedState(event);
                    b = true;
                } else if (hitTest(amountDrawable, event)) {
                    pressedDrawable = amountDrawable;
                    updatePressedState(event);
                    b = true;
                    // Tapping the amount toggles the keypad. Markers are hidden while it is open,
                    // and the first key then replaces the shown text.
                    keypadVisible = !keypadVisible;
                    setMarkersVisible(!keypadVisible);

                    if (useSlideAnimation && !keypadVisible) {
                        resetMarkers();
                    }

                    updateKeypadMarkers();

                    keypad.setVisible(keypadVisible, true);
                    replaceInput = keypadVisible;

                    if (useSlideAnimation) {
                        // slide and fade the keypad in or out
                        float startX;
                        float endX;
                        int startAlpha;
                        int endAlpha;
                        // Opening slides the keypad from its own width to 0 while fading from 0 to
                        // 255, and closing does the reverse.
                        if (keypadVisible) {
                            startX = keypad.getBounds().width();
                            endAlpha = 255;
                            endX = 0;
                            startAlpha = 0;
                        } else {
                            endX = keypad.getBounds().width();
                            startX = 0;
                            startAlpha = 255;
                            endAlpha = 0;
                        }
                        AnimatorSet keypadAnim = new AnimatorSet();
                        keypadAnim.playTogether(PropertyAnimator.ofFloat(keypad.animationListener, "translateX", new float[]{startX, endX}),
                                PropertyAnimator.ofInt(keypad.animationListener, "alpha", new int[]{startAlpha, endAlpha}));
                        keypadAnim.setDuration(200L);
                        keypadAnim.setInterpolator(new AccelerateDecelerateInterpolator());
                        keypadAnim.addListener(keypad.animationListener);
                        keypadAnim.start();
                    }
                    bgGroup.hidden = false;
                    amountDrawable.setHighlighted(keypadVisible);
                    amountDrawable.setTextActive(!keypadVisible);
                    amountDrawable.setAmount(currentAmount);
                } else if (hitTest(slider, event)) {
                    pressedDrawable = slider;
                    updatePressedState(event);
                    b = true;
                    dragSlider(event.getY());
                } else if (hitTest(keypad, event)) {
                    pressedDrawable = keypad;
                    updatePressedState(event);
                    b = true;

                    int button = keypad.buttonAt((int) event.getX(), (int) event.getY());

                    // Code -6 leaves the switch before any input, so only the pressed state
                    // changes.
                    if (button == -6) {
                        break;
                    }

                    keypad.onTouch(event);

                    String text;

                    if (replaceInput) {
                        text = "";
                        replaceInput = false;
                    } else {
                        text = amountDrawable.text;
                    }

                    amountDrawable.setTextActive(true);

                    // A lone "0" is replaced rather than extended, and at most two decimal places
                    // are accepted. For example, "12.3" has 4-1-2=1 decimal, so "12.34" is allowed
                    // but a further digit is not.
                    if (button >= 0 && button <= 9) {
                        if ("0".equals(text)) {
                            text = String.valueOf(button);
                            amountDrawable.setText(text);
                        } else if (!text.contains(".") || text.length() - 1 - text.indexOf(".") < 2) {
                            text = text + button;
                            amountDrawable.setText(text);
                        }
                    } else if (button == -1) {
                        if (text.length() == 0) {
                            amountDrawable.setText("0.");
                        } else if (!text.contains(".")) {
                            amountDrawable.setText(text + ".");
                        }
                    } else if (button == -2) {
                        if (text.length() > 0) {
                            text = text.substring(0, text.length() - 1);
                            amountDrawable.setText(text);
                        }
                    } else if (button == -3) {
                        snapToMarker();
                    } else if (button == -4) {
                        snapToMid();
                    } else if (button == -5) {
                        snapToMinimum();
                    }

                    // The typed text is parsed and clamped, then the slider y is interpolated
                    // within the segment that holds the amount: minBet to half pot, half pot to
                    // pot, or pot to maxBet. For example, with minBet 100 and pot 2000, an amount
                    // of 550 uses the bottomY to markerY segment.
                    setAmount(ChipFormatter.parseAmount(amountDrawable.text));

                    float y = bottomY;

                    if (currentAmount <= state.getAmount() / 2) {
                        y = interpolate(bottomY, markerY, state.minBet, state.getAmount() / 2);
                    } else if (currentAmount <= state.getAmount()) {
                        y = interpolate(markerY, midY, state.getAmount() / 2, state.getAmount());
                    } else if (currentAmount > state.getAmount() && currentAmount < state.maxBet) {
                        y = interpolate(midY, minY, state.getAmount(), state.maxBet);
                    } else if (currentAmount >= state.maxBet) {
                        y = minY;
                    }

                    slider.setProgress(y);
                    break;
                } else if (hitTest(infoDrawable, event)) {
                    pressedDrawable = infoDrawable;
                    updatePressedState(event);
                    b = true;
                } else if (hitTest(allInButton, event)) {
                    pressedDrawable = allInButton;
                    updatePressedState(event);
                    snapToMinimum();
                    b = true;

                } else if (hitTest(potButton, event)) {
                    pressedDrawable = potButton;
                    updatePressedState(event);
                    snapToMid();
                    b = true;

                } else if (hitTest(halfPotButton, event)) {
                    pressedDrawable = halfPotButton;
                    updatePressedState(event);
                    snapToMarker();
                    b = true;
                }
                // A down event outside every visible drawable closes the bar, just like cancel.
                if (!b) {
                    release();
                }
                break;
            case MotionEvent.ACTION_MOVE:

                // Dragging at or above the slider's top pins the amount to maxBet.
                if (pressedDrawable == slider && event.getY() <= minY) {
                    snapToMinimum();
                    break;
                }

                // When the finger leaves the pressed drawable it returns to the enabled state,
                // because this action is not ACTION_DOWN.
                if (!hitTest(pressedDrawable, event)) {
                    updatePressedState(event);
                }

                if (hitTest(slider, event) && pressedDrawable == slider) {
                    dragSlider(event.getY());
                }

                if (hitTest(keypad, event)) {
                    keypad.onTouch(event);
                }
                break;
            case MotionEvent.ACTION_UP:
                updatePressedState(event);
                // Apply fires only when the down and the up both landed on it. onOpen is called
                // before the timer stops.
                if (hitTest(applyButton, event) && pressedDrawable == applyButton) {
                    if (listener != null) {
                        listener.onOpen();
                    }
                    stopTimer();
                }

                if (hitTest(keypad, event)) {
                    keypad.onTouch(event);
                }
                break;
        }
        return true;
    }

    /**
     * Hidden drawables never count as hit, so hidden markers and a closed keypad ignore touches.
     */
    private static boolean hitTest(Drawable drawable, MotionEvent event) {
        return drawable != null && drawable.isVisible() && drawable.getBounds().contains((int) event.getX(), (int) event.getY());
    }

    private void release() {
        if (listener != null) {
            listener.onClose();
        }
        stopTimer();
    }

    /**
     * The amount changes only when the finger moves more than one stripe height from the current
     * progress. The finger's y lies between two stops. lowerMark is the nearest stop above it,
     * with a smaller y and a larger amount. upperMark is the nearest stop below it. Example with
     * stops (120,5000), (300,2000), (490,1000), (680,100) and y 395: the marks are (300,2000) and
     * (490,1000). Then dtx is (490-395)/190*100=50, so the amount is 1000+0.5*1000=1500.
     */
    private void dragSlider(float y) {
        y = Math.max(y, minY);
        float stripeHeight = slider.stripeHeight;

        if (Math.abs(slider.progress - y) > stripeHeight) {
            slider.setProgress(y);

            TimestampedCount lowerMark = stops.get(0);
            TimestampedCount upperMark = stops.get(stops.size() - 1);

            for (int i = 1; i < stops.size(); i++) {
                if (stops.get(i).count < y) {
                    lowerMark = stops.get(i);
                }
            }

            for (int i = stops.size() - 2; i >= 0; i--) {
                upperMark = stops.get(i).count > y ? stops.get(i) : upperMark;
            }

            float dy = upperMark.count - lowerMark.count;
            float dtx = (upperMark.count - y) / dy * 100;
            double itx = dtx / 100.0 * (lowerMark.timestamp - upperMark.timestamp);
            long timestamp = (long) (upperMark.timestamp + itx);

            // round to the coarse step; up to the pot the fine step is used when it is closer
            long coarseRound = Math.round(timestamp / (state.coarseStep * 1.0));
            long amount;
            if (timestamp <= state.getAmount()) {
                long fineRound = Math.round(timestamp / (state.fineStep * 1.0));
                amount = Math.abs(timestamp - state.fineStep * fineRound) < Math.abs(timestamp - state.coarseStep * coarseRound)
                        ? state.fineStep * fineRound : state.coarseStep * coarseRound;
            } else {
                amount = state.coarseStep * coarseRound;
            }

            setAmount(amount);
            amountDrawable.setAmount(currentAmount);
        }
        // The amount text is marked active even when the move was too small to change the amount.
        amountDrawable.setTextActive(true);
    }

    /**
     * Puts the slider at the top and the amount at maxBet. It handles the all-in marker and keypad
     * code -5.
     */
    private void snapToMinimum() {
        slider.setProgress(minY);
        setAmount(state.maxBet);
        amountDrawable.setAmount(currentAmount);
    }

    /**
     * Puts the slider at the pot marker and the amount at the pot. It handles keypad code -4.
     */
    private void snapToMid() {
        slider.setProgress(midY);
        setAmount(state.getAmount());
        amountDrawable.setAmount(currentAmount);
    }

    /**
     * Puts the slider at the half-pot marker and the amount at half the pot. It handles keypad
     * code -3.
     */
    private void snapToMarker() {
        slider.setProgress(markerY);
        setAmount(state.getAmount() / 2);
        amountDrawable.setAmount(currentAmount);
    }
}
