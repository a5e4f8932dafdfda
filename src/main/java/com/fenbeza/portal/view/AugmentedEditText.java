/*
 * Text field that wraps its text in a prefix and suffix only while it is unfocused, and routes the
 * keyboard action key to a next field, a focus target or an action button. On focus gain it picks
 * IME options from which of nextEditText and actionButton are laid out, strips the affixes and
 * puts the cursor at the end. On focus loss it applies them again. currentText holds the bare
 * text: onTextChanged copies each change except those made while applyAffixes has updatingText
 * set.
 */
package com.fenbeza.portal.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;

import android.support.v7.widget.AppCompatEditText;
import android.support.v4.view.ViewCompat;

public class AugmentedEditText extends AppCompatEditText {
    public Button actionButton;
    public AugmentedEditText nextEditText;
    public Integer imeActionId;
    public View nextFocusView;

    public String prefix = "";
    public String suffix = "";

    private boolean updatingText;
    /**
     * Text without prefix and suffix; it is what the field shows while focused and what
     * applyAffixes wraps.
     */
    String currentText = "";
    public boolean affixesApplied;
    /**
     * Set once the first selection change is recorded while affixes are shown, so later changes
     * leave cursorPosition alone until the next focus change clears it.
     */
    private boolean ignoreSelection = false;
    /**
     * Cursor index within currentText, kept in 0..currentText.length(); onTouchEvent restores it.
     */
    private int cursorPosition = 0;

    /**
     * Bits OR-ed into each IME option value set on focus, and XOR-ed off again in dispatchKeyEvent
     * to get back the action code.
     */
    private final int imeFlags;

    public AugmentedEditText(Context context) {
        super(context);
        imeFlags = 0x10000000;
    }

    public AugmentedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        imeFlags = 0x10000000;
    }

    public AugmentedEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        imeFlags = 0x10000000;
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        if (((this.hasAffixes()) && (this.affixesApplied && !this.ignoreSelection))) {
            // remember the cursor position within the text without prefix and suffix
            int offset = selStart - prefix.length();
            // Example: prefix "$ " and currentText "120": selStart 4 gives 2, selStart 1 gives 0,
            // and selStart 7 gives 3, the text length.
            int position = currentText.length();
            if (offset < 0) {
                position = 0;
            } else if (offset <= position) {
                position = offset;
            }
            cursorPosition = position;
            this.ignoreSelection = true;
        }
        super.onSelectionChanged(selStart, selEnd);
    }

    @Override
    protected void onFocusChanged (boolean focused, int direction, Rect previouslyFocusedRect) {
        // Cleared on every focus change, so the first selection after it is recorded again.
        this.ignoreSelection = false;
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        if (focused) {
            // A visibility of 0 is required as well, so a hidden next field does not get the
            // next-field option.
            if (((this.nextEditText != null) && (ViewCompat.isLaidOut(this.nextEditText))) && (this.nextEditText.getVisibility() == 0)) {
                setImeOptions(0x10000005);
            } else if ((this.imeActionId != null) && ((this.actionButton != null) && (ViewCompat.isLaidOut(this.actionButton)))) {
                setImeOptions(this.imeFlags | this.imeActionId);
            } else {
                setImeOptions(0x10000006);
            }
            // Affixes come off before the cursor moves, so the index refers to the bare text,
            // whose end is its last valid position.
            this.removeAffixes();
            setSelection(this.currentText.length());
        } else {
            this.applyAffixes();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled;
        // While affixes are shown, the touch is always reported as handled. After the base class
        // has moved the cursor, it is put back at cursorPosition.
        if (((this.hasAffixes()) && (affixesApplied))) {
            handled = true;
            super.onTouchEvent(event);
            setSelection(cursorPosition);
        } else {
            handled = super.onTouchEvent(event);
        }
        return handled;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        boolean result = false;

        // Enter is consumed on both down and up, so the base class never handles it itself; only
        // the down event triggers the action.
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            result = true;
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                // XOR strips imeFlags from the options set in onFocusChanged; for example,
                // 0x10000005 becomes 0x5.
                onEditorAction(getImeOptions() ^ this.imeFlags);
            }
        } else {
            result = super.dispatchKeyEvent(event);
        }
        return result;
    }

    @Override
    public void onEditorAction(int actionCode) {
        // Next moves focus only to a laid-out nextEditText. A code equal to imeActionId finishes
        // editing, moves focus and clicks actionButton. Any other code only finishes editing and
        // moves focus.
        if (actionCode == EditorInfo.IME_ACTION_NEXT) {
            if ((nextEditText != null) && (ViewCompat.isLaidOut(nextEditText))) {
                nextEditText.requestFocus();
            }
        } else if ((imeActionId != null) && (actionCode == imeActionId.intValue()) && (actionButton != null)) {
            super.onEditorAction(EditorInfo.IME_ACTION_DONE);
            focusNext();
            this.actionButton.performClick();
        } else {
            super.onEditorAction(EditorInfo.IME_ACTION_DONE);
            focusNext();
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Skipped while applyAffixes writes the affixed text, so currentText keeps the bare text.
        if (!updatingText) {
            currentText = text.toString();
        }
    }

    @Override
    public boolean requestFocus(int direction, Rect previouslyFocusedRect) {
        // A field with a visibility other than 0 hands the request to nextEditText, which may pass
        // it on again, so focus skips a chain of hidden fields. The result is false when the chain
        // ends without taking focus.
        if (getVisibility() == 0) {
            return super.requestFocus(direction, previouslyFocusedRect);
        }

        else if ((nextEditText != null) && (nextEditText.requestFocus()))
        {
            return true;
        }

        else return false;
    }

    private void focusNext() {
        if (nextFocusView != null) {
            nextFocusView.requestFocus();
        }
    }

    public final void applyAffixes() {
        // Captures the text first; empty text is left as it is and affixesApplied is not changed.
        this.currentText = getText().toString();
        if ((this.hasAffixes()) && (!this.currentText.isEmpty())) {
            this.updatingText = true;
            setText(this.prefix + this.currentText + this.suffix);
            this.updatingText = false;
            this.affixesApplied = true;
        }
    }

    public final void removeAffixes() {
        if (this.hasAffixes()) {
            // updatingText is not set here, so onTextChanged stores the same bare text again.
            setText(this.currentText);
            this.affixesApplied = false;
        }
    }

    public final boolean hasAffixes() {
        // Null and empty affixes both count as absent.
        return (this.prefix != null && (!this.prefix.isEmpty())) || (this.suffix != null && (!this.suffix.isEmpty()));
    }
}
