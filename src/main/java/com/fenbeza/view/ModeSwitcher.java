/*
 * A lobby switch between play money and real money, plus a mode byte in which 1 locks the switch
 * and slides its selection aside. In any other mode, a touch on either half of switcherWidth calls
 * setPlayMoney. That call flips the flag, swaps the icons' pressed state and animates mirrorValue,
 * so onDraw mirrors the slanted selection across the centre. setMode animates the animator's left
 * offset and the caption alpha together. onSizeChanged builds the icon bounds, the three selection
 * paths and the caption drawables from the measured size, so all of these are empty until the
 * first layout.
 */
package com.fenbeza.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.fenbeza.platform.R;
import com.fenbeza.ui.FontUtils;
import com.fenbeza.ui.ModeChangeListener2;
import com.fenbeza.ui.ModeSwitchCallback;
import com.fenbeza.ui.PropertyAnimator;
import com.fenbeza.ui.PropertyValue;
import com.fenbeza.ui.TextDrawable;
import com.fenbeza.ui.ViewUtils2;

import java.util.ArrayList;
import java.util.List;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.view.ViewCompat;

public final class ModeSwitcher extends View {
    /**
     * State sets for the icons: the selected side's icon is pressed and the other gets none.
     */
    private static final int[] PRESSED_STATE = new int[]{android.R.attr.state_pressed};
    private static final int[] EMPTY_STATE = new int[0];
    /**
     * Caption drawables for each half, one per text line; rightLabels[i] pairs with
     * rightLabelBounds[i] and rightLabelSelectedBounds[i].
     */
    private final List<Drawable> leftLabels = new ArrayList<Drawable>();
    private final List<Drawable> rightLabels = new ArrayList<Drawable>();
    private final List<Rect> leftLabelBounds = new ArrayList<Rect>();
    private final List<Rect> rightLabelBounds = new ArrayList<Rect>();
    /**
     * The right captions moved to x from width to 1.5 width, so they reach the screen only when
     * drawn under a negative left translation.
     */
    private final List<Rect> rightLabelSelectedBounds = new ArrayList<Rect>();
    private final Rect playMoneyIconBounds = new Rect();
    private final Rect realMoneyIconBounds = new Rect();
    /**
     * 0 by default; mode 1 blocks touch and switches onDraw from the mirrored shape to the sliding
     * selection.
     */
    private byte mode = (byte) 0;
    private boolean playMoney = true;
    private final ModeSwitcher$ModeChangeAnimator animator = new ModeSwitcher$ModeChangeAnimator(this);
    private final Path mirrorPath = new Path();
    private final Path rightSelectionPath = new Path();
    private final Path leftSelectionPath = new Path();
    /**
     * A fixed width from resources that sets the centre of the mirrored shape, the touch split and
     * the slide distance, apart from the measured width.
     */
    private final int switcherWidth;
    private final Paint selectionPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Drawable playMoneyIcon;
    private final Drawable realMoneyIcon;
    private final TextPaint textPaint = new TextPaint();
    /**
     * Given a value function when the money flag changes with animation; getDelegate returns this
     * same field.
     */
    public ModeSwitchCallback delegate = new ModeSwitchCallback(this);
    private final Rect textBounds = new Rect();

    public final ModeSwitchCallback getDelegate() {
        return this.delegate;
    }

    /**
     * Sets the play money flag for the switcher, without animation and without telling the
     * delegate.
     *
     * @param value the new value of the play money flag
     */
    public final void setPlayMoneyAtOnce(boolean value) {
        setPlayMoney(value, false);
    }

    /**
     * @return the current value of play money flag.
     */
    public final boolean isPlayMoney() {
        return this.playMoney;
    }

    /**
     * Switches the current game mode.
     *
     * @param mode     new game mode
     * @param animated whether to animate the mode change
     */
    public final void setMode(byte mode, boolean animated) {
        float endPosition = 0.0f;
        // Icon states are set even when the mode is unchanged: play money shows pressed only in
        // mode 0 with the flag on, and otherwise real money does.
        boolean playMoneySelected = this.playMoney && mode == (byte) 0;
        this.playMoneyIcon.setState(playMoneySelected ? PRESSED_STATE : EMPTY_STATE);
        this.realMoneyIcon.setState(playMoneySelected ? EMPTY_STATE : PRESSED_STATE);
        // Mode 1 counts as an increment, and any other value reverses the slide.
        boolean increment = mode == (byte) 1;
        ModeSwitcher$ModeChangeAnimator animator = this.animator;
        if (animator.switcher.mode != mode) {
            float startPosition;
            int startAlpha;
            int endAlpha;
            // Entering mode 1 slides left from 0 to plus half switcherWidth with play money on, or
            // minus half without, and fades the captions from 0 to 255. A 200 px switcher ends at
            // 100 or -100, and leaving the mode reverses both back to 0.
            if (increment) {
                endPosition = animator.switcher.playMoney ? (float) (animator.switcher.switcherWidth / 2) : (float) (-animator.switcher.switcherWidth / 2);
                animator.leftSelected = false;
                startPosition = 0.0f;
            } else {
                startPosition = animator.switcher.playMoney ? (float) (animator.switcher.switcherWidth / 2) : (float) (-animator.switcher.switcherWidth / 2);
                // leftSelected is false on entering and follows the money flag on leaving; onDraw
                // uses it to place the icons.
                animator.leftSelected = animator.switcher.playMoney;
            }
            if (increment) {
                startAlpha = 0;
            } else {
                startAlpha = 255;
            }
            if (increment) {
                endAlpha = 255;
            } else {
                endAlpha = 0;
            }
            // The mode is stored before any animation, so onDraw switches branch on the very next
            // frame.
            animator.switcher.mode = mode;
            if (!animated) {
                // Without animation both values jump to their ends, and setLeft's invalidate also
                // redraws the new alpha.
                animator.setLeft(endPosition);
                animator.setAlpha(endAlpha);
            } else {
                // Both properties run in one 150 ms animator, and ModeChangeListener2 receives the
                // animator and the end alpha.
                PropertyAnimator valueAnimator = PropertyAnimator.ofValues(animator, new PropertyValue[]{PropertyValue.ofFloat("left", new float[]{startPosition, endPosition}), PropertyValue.ofInt("alpha", new int[]{startAlpha, endAlpha})});
                valueAnimator.addListener(new ModeChangeListener2(animator, endAlpha));
                valueAnimator.setDuration(150L).start();
            }
        }
    }

    /**
     * Sets the play money flag for the switcher.
     *
     * @param value    the new value of the play money flag
     * @param animated whether to animate the mode change
     */
    public final void setPlayMoney(boolean value, boolean animated) {
        float endMirrorValue = 1.0f;
        // The flag and icon states apply even when unchanged; only a real change touches the
        // mirror and the delegate.
        boolean changed = this.playMoney != value;
        this.playMoney = value;
        this.playMoneyIcon.setState(value ? PRESSED_STATE : EMPTY_STATE);
        this.realMoneyIcon.setState(value ? EMPTY_STATE : PRESSED_STATE);
        if (changed) {
            if (animated) {
                // Only animated changes reach the delegate; onTouchEvent passes true and
                // setPlayMoneyAtOnce passes false.
                this.delegate.setValueFunction(target -> ModeSwitchCallback.applyPlayMoney(value, target));
            }
            if (animated) {
                ModeSwitcher$ModeChangeAnimator animator = this.animator;
                float[] mirrorValues = new float[2];
                mirrorValues[0] = animator.mirrorValue;
                // Reads the flag assigned above, so the target is 1 for play money and -1 for real
                // money; the start is the current mirrorValue, which may be mid-animation.
                if (!animator.switcher.playMoney) {
                    endMirrorValue = -1.0f;
                }
                mirrorValues[1] = endMirrorValue;
                PropertyAnimator mirrorAnimator = PropertyAnimator.ofFloat(animator, "mirrorValue", mirrorValues);
                mirrorAnimator.setDuration(150L).start();
                return;
            }
            ModeSwitcher$ModeChangeAnimator animator = this.animator;
            if (!animator.switcher.playMoney) {
                endMirrorValue = -1.0f;
            }
            // Set directly rather than through setMirrorValue, with the same invalidate following.
            animator.mirrorValue = endMirrorValue;
            animator.switcher.invalidate();
        }
    }

    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Preferred size is 140 px wide and 1.5 times the text size tall, so 20 px text asks for
        // 30 px.
        super.setMeasuredDimension(ViewUtils2.measureDimension(widthMeasureSpec, 140), ViewUtils2.measureDimension(heightMeasureSpec, (int) (this.textPaint.getTextSize() * 3.0f / 2.0f)));
    }

    @Override
    protected final void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        // Horizontal offset of the slanted selection edge.
        float slant = (float) (Math.sin(0.1745329350233078) * height / 2.0);
        int margin = getContext().getResources().getDimensionPixelSize(R.dimen.lobby_game_mode_icon_margin);
        // Icons are squares of the height minus both margins, centred on the quarter and
        // three-quarter points. Width 200, height 40 and margin 6 give side 28, with play money at
        // x 36..64 and real money at 136..164, both at y 6..34.
        int iconSize = height - margin * 2;
        int playMoneyIconLeft = width / 4 - iconSize / 2;
        int iconBottom = margin + iconSize;
        this.playMoneyIconBounds.set(playMoneyIconLeft, margin, playMoneyIconLeft + iconSize, iconBottom);
        this.playMoneyIcon.setBounds(this.playMoneyIconBounds);
        int realMoneyIconLeft = width * 3 / 4 - iconSize / 2;
        this.realMoneyIconBounds.set(realMoneyIconLeft, margin, iconSize + realMoneyIconLeft, iconBottom);
        this.realMoneyIcon.setBounds(this.realMoneyIconBounds);
        // Built around the origin because onDraw translates to the switcher centre and scales x by
        // mirrorValue. At 1 it covers the left half with a slanted right edge, at -1 the right
        // half, and values between narrow it toward the centre.
        this.mirrorPath.reset();
        this.mirrorPath.moveTo(-slant, (float) (-(height / 2)));
        this.mirrorPath.lineTo((float) (-(width / 2)), (float) (-(height / 2)));
        this.mirrorPath.lineTo((float) (-(width / 2)), (float) (height / 2));
        this.mirrorPath.lineTo(slant, (float) (height / 2));
        this.mirrorPath.close();
        this.rightSelectionPath.reset();
        // The right selection runs from the slanted centre edge to 1.5 width, half a width past
        // the right edge.
        this.rightSelectionPath.moveTo((width / 2) + slant, 0.0f);
        this.rightSelectionPath.lineTo((float) ((width / 2) + width), 0.0f);
        this.rightSelectionPath.lineTo((float) ((width / 2) + width), (float) height);
        this.rightSelectionPath.lineTo((width / 2) - slant, (float) height);
        this.rightSelectionPath.close();
        this.leftSelectionPath.reset();
        // The left selection starts half a width left of the view and ends at a slanted edge near
        // the centre.
        this.leftSelectionPath.moveTo((float) (-(width / 2)), 0.0f);
        this.leftSelectionPath.lineTo((width / 2) - slant, 0.0f);
        this.leftSelectionPath.lineTo(slant + (width / 2), (float) height);
        this.leftSelectionPath.lineTo((float) (-(width / 2)),
                (float) height);
        this.leftSelectionPath.close();
        String label = getResources().getString(R.string.play_money_caps);
        this.textPaint.getTextBounds(label, 0, label.length(), this.textBounds);
        // Only the play money caption is measured: if it fits in half the width, each side gets
        // one centred caption, and otherwise both captions split onto two lines.
        if (this.textBounds.width() < width / 2) {
            TextDrawable playMoneyLabel = new TextDrawable();
            playMoneyLabel.copyTextStyle(this.textPaint);
            playMoneyLabel.setAlign(Paint.Align.CENTER);
            playMoneyLabel.setBounds(0, 0, width / 2, height);
            playMoneyLabel.setText(getResources().getString(R.string.play_money_caps));
            TextDrawable realMoneyLabel = new TextDrawable();
            realMoneyLabel.copyTextStyle(this.textPaint);
            realMoneyLabel.setAlign(Paint.Align.CENTER);
            realMoneyLabel.setBounds(width / 2, 0, width, height);
            realMoneyLabel.setText(getResources().getString(R.string.real_money_caps));
            this.leftLabels.clear();
            this.rightLabels.clear();
            this.leftLabels.add(playMoneyLabel);
            this.rightLabels.add(realMoneyLabel);
            this.leftLabelBounds.clear();
            this.rightLabelBounds.clear();
            this.leftLabelBounds.add(playMoneyLabel.copyBounds());
            this.rightLabelBounds.add(realMoneyLabel.copyBounds());
            this.rightLabelSelectedBounds.clear();
            // Selected bounds shift the caption right by half a width; with switcherWidth equal to
            // a 200 px width and left at -100, the span 200..300 is drawn at 100..200.
            Rect copyBounds = realMoneyLabel.copyBounds();
            copyBounds.left = width;
            copyBounds.right = (width / 2) + width;
            this.rightLabelSelectedBounds.add(copyBounds);
        } else {
            Resources resources = getResources();
            assert resources != null;
            label = resources.getString(R.string.play_money_caps);
            // Splits at the first space (char 32); each caption must contain one, or substring
            // throws.
            String[] words = new String[]{label.substring(0, label.indexOf(32)), label.substring(label.indexOf(32) + 1)};
            TextDrawable topLeftLabel = new TextDrawable();
            topLeftLabel.copyTextStyle(this.textPaint);
            // Below API level 11 with the normal-mdpi resource set, each line is raised by 2 px.
            if (Build.VERSION.SDK_INT < 11 && resources.getString(R.string.resource_kind).equals("normal-mdpi")) {
                topLeftLabel.setBounds(getPaddingLeft(), -2, width / 2, (height / 2) - 2);
            } else {
                topLeftLabel.setBounds(getPaddingLeft(), 0, width / 2, height / 2);
            }
            topLeftLabel.setText(words[0]);
            TextDrawable bottomLeftLabel = new TextDrawable();
            bottomLeftLabel.copyTextStyle(this.textPaint);
            if (Build.VERSION.SDK_INT < 11 && resources.getString(R.string.resource_kind).equals("normal-mdpi")) {
                bottomLeftLabel.setBounds(getPaddingLeft(), (height / 2) - 2, width / 2, height - 2);
            } else {
                bottomLeftLabel.setBounds(getPaddingLeft(), height / 2, width / 2, height);
            }
            bottomLeftLabel.setText(words[1]);
            label = resources.getString(R.string.real_money_caps);
            words = new String[]{label.substring(0, label.indexOf(32)), label.substring(label.indexOf(32) + 1)};
            TextDrawable topRightLabel = new TextDrawable();
            topRightLabel.copyTextStyle(this.textPaint);
            // Right-hand lines align right inside the right padding, and left-hand lines start
            // after the left padding.
            topRightLabel.setAlign(Paint.Align.RIGHT);
            if (Build.VERSION.SDK_INT < 11 && resources.getString(R.string.resource_kind).equals("normal-mdpi")) {
                topRightLabel.setBounds(width / 2, -2, width - getPaddingRight(), (height / 2) - 2);
            } else {
                topRightLabel.setBounds(width / 2, 0, width - getPaddingRight(), height / 2);
            }
            topRightLabel.setText(words[0]);
            TextDrawable bottomRightLabel = new TextDrawable();
            bottomRightLabel.copyTextStyle(this.textPaint);
            bottomRightLabel.setAlign(Paint.Align.RIGHT);
            if (Build.VERSION.SDK_INT < 11 && resources.getString(R.string.resource_kind).equals("normal-mdpi")) {
                bottomRightLabel.setBounds(width / 2, (height / 2) - 2, width - getPaddingRight(), height - 2);
            } else {
                bottomRightLabel.setBounds(width / 2, height / 2, width - getPaddingRight(), height);
            }
            bottomRightLabel.setText(words[1]);
            this.leftLabels.clear();
            this.rightLabels.clear();
            this.leftLabels.add(topLeftLabel);
            this.leftLabels.add(bottomLeftLabel);
            this.rightLabels.add(topRightLabel);
            this.rightLabels.add(bottomRightLabel);
            this.leftLabelBounds.clear();
            this.rightLabelBounds.clear();
            this.leftLabelBounds.add(topLeftLabel.copyBounds());
            this.leftLabelBounds.add(bottomLeftLabel.copyBounds());
            this.rightLabelBounds.add(topRightLabel.copyBounds());
            this.rightLabelBounds.add(bottomRightLabel.copyBounds());
            this.rightLabelSelectedBounds.clear();
            // The selected bounds for both right lines move to width..1.5 width minus the right
            // padding, keeping each line's top and bottom.
            Rect copyBounds2 = topRightLabel.copyBounds();
            copyBounds2.left = width;
            copyBounds2.right = (width / 2) + width - getPaddingRight();
            Rect copyBounds = bottomRightLabel.copyBounds();
            copyBounds.left = width;
            copyBounds.right = (width / 2) + width - getPaddingRight();
            this.rightLabelSelectedBounds.add(copyBounds2);
            this.rightLabelSelectedBounds.add(copyBounds);
        }
    }

    @Override
    protected final void onDraw(Canvas canvas) {
        // Outside mode 1 with clipping off, the mirrored shape is centred on switcherWidth/2 and
        // scaled by mirrorValue; icon bounds are restored because the other branch may swap them.
        if (this.mode != (byte) 1 && !this.animator.clipEnabled) {
            this.playMoneyIcon.setBounds(this.playMoneyIconBounds);
            this.realMoneyIcon.setBounds(this.realMoneyIconBounds);
            canvas.save(1);
            canvas.translate((float) (this.switcherWidth / 2), (float) (getHeight() / 2));
            canvas.scale(this.animator.getMirrorValue(), 1.0f);
            canvas.drawPath(this.mirrorPath, this.selectionPaint);
            canvas.restore();
            this.playMoneyIcon.draw(canvas);
            this.realMoneyIcon.draw(canvas);
        } else if (this.playMoney) {
            Drawable selectedIcon = this.animator.leftSelected ? this.playMoneyIcon : this.realMoneyIcon;
            Drawable otherIcon = !this.animator.leftSelected ? this.playMoneyIcon : this.realMoneyIcon;
            this.realMoneyIcon.setBounds(this.animator.leftSelected ? this.realMoneyIconBounds : this.playMoneyIconBounds);
            this.playMoneyIcon.setBounds(!this.animator.leftSelected ? this.realMoneyIconBounds : this.playMoneyIconBounds);
            canvas.save(1);
            canvas.translate(this.animator.getLeft(), 0.0f);
            // clipEnabled draws the slanted shape, and otherwise the whole visible area is filled;
            // getClipBounds is read after translating, so the fill still covers the view.
            if (this.animator.clipEnabled) {
                canvas.drawPath(this.leftSelectionPath, this.selectionPaint);
            } else {
                canvas.drawRect(canvas.getClipBounds(), this.selectionPaint);
            }
            otherIcon.draw(canvas);
            canvas.restore();
            selectedIcon.draw(canvas);
            for (int i = 0; i < this.rightLabels.size(); i++) {
                this.rightLabels.get(i).setAlpha(this.animator.getAlpha());
                this.rightLabels.get(i).setBounds(this.rightLabelBounds.get(i));
                this.rightLabels.get(i).draw(canvas);
            }
        } else {
            // With real money the selection, both icons and the full-alpha captions all slide by
            // left, the captions starting from their shifted selected bounds.
            canvas.save(1);
            canvas.translate(this.animator.getLeft(), 0.0f);
            if (this.animator.clipEnabled) {
                canvas.drawPath(this.rightSelectionPath, this.selectionPaint);
            } else {
                canvas.drawRect(canvas.getClipBounds(), this.selectionPaint);
            }
            this.playMoneyIcon.draw(canvas);
            this.realMoneyIcon.draw(canvas);
            for (int i2 = 0; i2 < this.rightLabels.size(); i2++) {
                this.rightLabels.get(i2).setAlpha(255);
                this.rightLabels.get(i2).setBounds(this.rightLabelSelectedBounds.get(i2));
                this.rightLabels.get(i2).draw(canvas);
            }
            canvas.restore();
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN outside mode 1 is consumed; x at or left of switcherWidth/2 picks play
        // money, as x 100 does in a 200 px switcher.
        if (this.mode != (byte) 1 && ev.getAction() == 0) {
            boolean playMoney;
            if (ev.getX() <= ((float) (this.switcherWidth / 2))) {
                playMoney = true;
            } else {
                playMoney = false;
            }
            setPlayMoney(playMoney, true);
            return true;
        }
        return false;
    }

    public ModeSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        Resources resources = context.getResources();
        this.switcherWidth = resources.getDimensionPixelSize(R.dimen.lobby_mode_switcher_width);
        this.selectionPaint.setColor(resources.getColor(R.color.mode_switcher_selection));
        this.playMoneyIcon = resources.getDrawable(R.drawable.game_mode_pm);
        this.realMoneyIcon = resources.getDrawable(R.drawable.game_mode_rm);
        // The text size drives both the preferred height in onMeasure and the caption fit test in
        // onSizeChanged.
        int fontSize = resources.getDimensionPixelSize(R.dimen.lobby_mode_switcher_text_size);
        this.textPaint.setTypeface(FontUtils.getThemeTypeface(context));
        this.textPaint.setTextSize((float) fontSize);
        this.textPaint.setColor(resources.getColor(R.color.mode_switcher_text));
        this.textPaint.setFakeBoldText(true);
        ViewCompat.setBackground(this, ResourcesCompat.getDrawable(context.getResources(), R.drawable.bg_mode_switcher, null));
    }
}
