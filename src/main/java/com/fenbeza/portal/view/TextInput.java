/*
 * A text field container that coordinates an AugmentedEditText with a Separator underline, a
 * floating label, a message line, a character counter and a password toggle. All of these are
 * handed in through the static setters rather than built here. notifyStates spreads the visual
 * state by passing one of the three state attribute ids to each part's onIndexSelected. applyFocus
 * handles focus changes: it sets the state, animates the label when flag bit 2 is set and grows or
 * shrinks the separator highlight. afterTextChanged handles text changes: with flag bit 4 set, it
 * recounts characters and flags out-of-range input as an error.
 */
package com.fenbeza.portal.view;

import android.content.Context;
import android.support.v7.widget.AppCompatCheckBox;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.fenbeza.platform.R;
import com.fenbeza.ui.IndexCallback;
import com.fenbeza.ui.LabelAnimator;
import com.fenbeza.ui.PropertyAnimator;
import com.fenbeza.ui.ValueAnimator2;

public class TextInput extends FrameLayout implements TextWatcher {
    /**
     * Attribute ids used as the state keys for every part's colour list.
     */
    public static final int STATE_NORMAL = R.attr.state_normal;
    public static final int STATE_FOCUSED = R.attr.state_focused;
    public static final int STATE_ERROR = R.attr.state_error;
    /**
     * Counts focused text changes seen so far; with affixes, the first one is skipped.
     */
    private int textChangeCount = 0;
    public AugmentedEditText editText;
    private Separator separator;
    private LabelAnimator hintController;
    private CharCounter charCounter;
    private ColorableTextView labelView;
    private ColorableTextView messageView;
    /**
     * Bit field read by hasFlag: bit 2 enables the label animation, and bit 4 enables the counter
     * and error handling.
     */
    public int stateFlags;
    private String errorMessage;
    private String helperText;
    /**
     * Height forced by onMeasure; 0 until setFixedHeight is called.
     */
    private int fixedHeight;
    private AppCompatCheckBox passwordToggle;

    public static class CharCounter extends ColorableTextView {
        private int maxCount;
        private int minCount;
        /**
         * Unboxed in isOutOfRange, so it must be set before that is called.
         */
        Integer currentCount;

        /**
         * A limit of 0 or less is off; with both limits off, the counter shows nothing.
         */
        public static void setLimits(CharCounter counter, int minCount, int maxCount) {
            counter.maxCount = maxCount;
            counter.minCount = minCount;
            if (maxCount <= 0 && minCount <= 0) {
                counter.setText("");
            } else {
                counter.updateText();
            }
        }

        public CharCounter(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
        }

        public CharCounter(Context context) {
            this(context,(AttributeSet) null);
        }

        public CharCounter(Context context, AttributeSet attrs) {
            this(context, attrs,0);
        }

        /**
         * Fails with too many characters when a max is set, or too few when the text is non-empty:
         * with min 3, counts 0 and 3 pass and 2 fails.
         */
        final boolean isOutOfRange() {
            return (this.maxCount > 0 && this.currentCount > this.maxCount) || (this.currentCount > 0 && this.currentCount < this.minCount);
        }

        final void updateText() {
            // Writes nothing until a max is set and a count is known. With a min as well, only the
            // count shows; otherwise it shows count/max, such as 12/40.
            if (this.maxCount > 0 && this.currentCount != null) {
                if (this.minCount > 0) {
                    setText(String.valueOf(this.currentCount));
                } else {
                    setText(new StringBuilder().append(this.currentCount).append("/").append(this.maxCount));
                }
            }
        }
    }

    public static void togglePasswordVisibility(TextInput textInput) {
        // The caret position is read first and restored at the end, so the switch keeps the cursor
        // in place.
        int selectionStart = textInput.editText.getSelectionStart();
        // Swaps between input type 129 and the visible-password text type and keeps the checkbox
        // in step. Any other input type is left as is, but focus and caret are still set.
        switch (textInput.editText.getInputType()) {
            case 129:
                textInput.editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                textInput.passwordToggle.setChecked(true);
                break;
            case InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD:
                textInput.editText.setInputType(129);
                textInput.passwordToggle.setChecked(false);
                break;
        }
        textInput.editText.requestFocus();
        textInput.editText.setSelection(selectionStart);
    }

    public static void applyFocus(TextInput textInput, boolean hasFocus) {
        final float from;
        final float to;
        // An error message or an out-of-range count keeps the error colours through focus changes.
        if (hasFocus) {
            if (!textInput.hasError()) {
                if (!textInput.isCounterExceeded()) {
                    notifyStates(STATE_FOCUSED, textInput.separator, textInput.charCounter, textInput.labelView);
                }
            }
            if (textInput.hasFlag(2)) {
                LabelAnimator.animateLabel(textInput.hintController, 1);
            }
        } else {
            if (!textInput.hasError()) {
                if (!textInput.isCounterExceeded()) {
                    notifyStates(STATE_NORMAL, textInput.separator, textInput.charCounter, textInput.labelView);
                }
            }
            // On blur, the label returns only when the field is empty.
            if (textInput.hasFlag(2) && textInput.editText.currentText.length() == 0) {
                LabelAnimator.animateLabel(textInput.hintController, 0);
            }
        }
        // Toggle the separator highlight, growing it from or shrinking it to the centre
        final Separator separator = textInput.separator;
        // Skipped before layout. The highlight toggles on expanded rather than on hasFocus, so two
        // calls with the same value expand and then collapse.
        if (separator.getWidth() != 0) {
            separator.center = separator.getWidth() / 2;
            if (separator.expanded) {
                separator.expanded = false;
                // When collapsing after a non-recolouring state change, the line holds the old
                // state's colour and the highlight the new one. Swapping them lets the old colour
                // shrink toward the centre over a line already in the new colour.
                separator.extent = separator.center;
                int color = separator.highlightPaint.getColor();
                separator.highlightPaint.setColor(separator.linePaint.getColor());
                separator.linePaint.setColor(color);
                from = 1.0f;
                to = 0.0f;
            } else {
                separator.expanded = true;
                from = 0.0f;
                to = 1.0f;
                // Expanding reaches the farther edge: width 301 gives center 150 and extent 151.
                separator.extent = Math.max(separator.getWidth() - separator.center, separator.center);
            }
            final ValueAnimator2 animator = PropertyAnimator.ofFloat(separator, "lineWidth", new float[]{from, to});
            // About 200 ms for a full span: width 300 and extent 150 give 150 * 200 / 150 = 200.
            animator.setDuration((separator.extent * 200) / (separator.getWidth() / 2));
            animator.start();
        }
    }

    /**
     * Null targets are skipped, so an unset part can be passed.
     */
    private static void notifyStates(int state, IndexCallback... targets) {
        for (IndexCallback indexCallback : targets) {
            if (indexCallback != null) {
                indexCallback.onIndexSelected(state);
            }
        }
    }

    private boolean hasFlag(int flag) {
        return (this.stateFlags & flag) != 0;
    }

    public TextInput(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.setClickable(true);
    }

    public TextInput(Context context) {
        this(context, (AttributeSet) null);
    }

    public TextInput(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    private boolean hasError() {
        return this.errorMessage != null && !this.errorMessage.isEmpty();
    }

    private boolean isCounterExceeded() {
        return this.charCounter != null && this.charCounter.isOutOfRange();
    }

    private void updateMessage() {
        if (this.helperText != null && !this.helperText.isEmpty()) {
            this.messageView.setText(this.helperText);
        } else {
            this.messageView.setText("");
        }
    }

    public void afterTextChanged(Editable editable) {
        // Changes made while the field is unfocused only recount and may raise the error state;
        // they never clear it.
        if (!this.editText.isFocused()) {
            if (hasFlag(4)) {
                this.charCounter.currentCount = this.editText.currentText.length();
                this.charCounter.updateText();
                if (this.charCounter.isOutOfRange()) {
                    notifyStates(STATE_ERROR, this.separator, this.charCounter, this.labelView);
                }
            }
        } else if (!this.editText.hasAffixes() || this.textChangeCount++ > 0) {
            if (hasFlag(4)) {
                this.charCounter.currentCount = this.editText.currentText.length();
                this.charCounter.updateText();
                // An out-of-range count shows as an error; otherwise the parts return to the
                // focused colours.
                if (this.charCounter.isOutOfRange() && (!hasError() || isCounterExceeded())) {
                    notifyStates(STATE_ERROR, this.separator, this.charCounter, this.labelView);
                } else {
                    notifyStates(STATE_FOCUSED, this.separator, this.charCounter, this.labelView);
                }
            }
            // Any counted focused edit clears a pending error message: the message view goes back
            // to normal and shows the helper text, and the message is dropped.
            if (hasError()) {
                notifyStates(STATE_NORMAL, this.messageView);
                updateMessage();
                this.errorMessage = null;
            }
        }
    }

    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // With bit 4 set, the counter, edit text and message view must already be set; the initial
        // count, error colours and message are applied here.
        if (hasFlag(4)) {
            this.charCounter.currentCount = this.editText.currentText.length();
            this.charCounter.updateText();
            if (this.charCounter.isOutOfRange() || hasError()) {
                notifyStates(STATE_ERROR, this.separator, this.charCounter, this.messageView, this.labelView);
            }
            // Error text takes precedence over helper text.
            if (hasError()) {
                this.messageView.setText(this.errorMessage);
            } else {
                updateMessage();
            }
        }
    }

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Width comes from FrameLayout, and the height is always fixedHeight.
        setMeasuredDimension(getMeasuredWidth(), this.fixedHeight);
    }

    /**
     * Static accessors used to wire the parts from outside; each setter returns the value it
     * stored.
     */
    public static ColorableTextView getLabelView(TextInput self) {
        return self.labelView;
    }

    public static ColorableTextView setLabelView(TextInput self, ColorableTextView arg) {
        self.labelView = arg;
        return arg;
    }

    public static String setHelperText(TextInput self, String arg) {
        self.helperText = arg;
        return arg;
    }

    public static Separator setSeparator(TextInput self, Separator arg) {
        self.separator = arg;
        return self.separator;
    }

    public static AugmentedEditText setEditText(TextInput self, AugmentedEditText arg) {
        self.editText = arg;
        return self.editText;
    }

    public static AugmentedEditText getEditText(TextInput self) {
        return self.editText;
    }

    public static LabelAnimator setHintController(TextInput self, LabelAnimator arg) {
        self.hintController = arg;
        return self.hintController;
    }

    public static LabelAnimator getHintController(TextInput self) {
        return self.hintController;
    }

    public static int setFixedHeight(TextInput self, int arg) {
        self.fixedHeight = arg;
        return arg;
    }

    public static ColorableTextView setMessageView(TextInput self, ColorableTextView arg) {
        self.messageView = arg;
        return arg;
    }

    public static AppCompatCheckBox setPasswordToggle(TextInput self, AppCompatCheckBox arg) {
        self.passwordToggle = arg;
        return arg;
    }

    public static AppCompatCheckBox getPasswordToggle(TextInput self) {
        return self.passwordToggle;
    }

    public static TextInput.CharCounter setCharCounter(TextInput self, TextInput.CharCounter arg) {
        self.charCounter = arg;
        return self.charCounter;
    }

    public static TextInput.CharCounter getCharCounter(TextInput self) {
        return self.charCounter;
    }

    public static String setErrorMessage(TextInput self, String arg) {
        self.errorMessage = arg;
        return self.errorMessage;
    }

    public static int getStateFlags(TextInput self) {
        return self.stateFlags;
    }

    public static boolean isFlagSet(TextInput textInput, int flag) {
        return textInput.hasFlag(flag);
    }
}
