/*
 * Builds a text input widget from its attributes: once the view exists it picks one of four
 * layouts from which optional parts are set, inflates it into the TextInput, binds the child views
 * and copies the collected values into them. The values pass through a TextInputPendingState on
 * their way to the view. When the tag has an id, the page can prefill the text and later read the
 * live value. Each visible input is also linked into the context's chain of edit texts in build
 * order.
 */
package com.fenbeza.ui;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v4.view.GravityCompat;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import com.fenbeza.portal.view.AugmentedEditText;
import com.fenbeza.portal.view.ColorableTextView;
import com.fenbeza.portal.view.Separator;
import com.fenbeza.portal.view.TextInput;
import java.util.Optional;

final class TextInputComponent extends ViewTagBuilder
{
    /**
     * Mode bits: 0x01 plain input, 0x02 header with label, 0x04 footer with message and counter;
     * the logic below can only yield 1, 2, 4 or 6.
     */
    private byte flags = 0;
    int gravity = Gravity.START;
    /**
     * The default matches the "text" inputMode.
     */
    int inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS | InputType.TYPE_TEXT_FLAG_MULTI_LINE;
    String text = "";
    String label = "";
    String hint = "";
    String error = "";
    String prefix = "";
    String suffix = "";
    /**
     * Both lengths reach only the character counter; a non-zero maxLength alone also switches the
     * footer on.
     */
    int minLength;
    int maxLength;
    /**
     * Stays null until an action attribute names a known action.
     */
    Integer imeAction = null;


    TextInputComponent(TagBuilderContext context, ContainerWidget parent)
    {
        super(context, parent);

        this.layoutId = LayoutIds.portal_textinput;

        putAttribute("text", new TextInputTextAttr(this));
        putAttribute("textAlign", new TextInputAlignAttr(this));
        putAttribute("inputMode", new TextInputModeAttr(this));
        putAttribute("minLength", new TextInputMinLengthAttr(this));
        putAttribute("maxLength", new TextInputMaxLengthAttr(this));
        putAttribute("label", new TextInputLabelAttr(this));
        putAttribute("hint", new TextInputHintAttr(this));
        putAttribute("error", new TextInputErrorAttr(this));
        putAttribute("augmPre", new TextInputPrefixAttr(this));
        putAttribute("augmPost", new TextInputSuffixAttr(this));
        putAttribute("action", new TextInputActionAttr(this));
    }


    @Override
    final void onViewReady()
    {
        // Checked before any layout is inflated, so a wrap-width input fails with nothing
        // attached.
        if (this.spacing.width.value == ViewGroup.LayoutParams.WRAP_CONTENT)
        {
            throw new IllegalArgumentException("wrap size is not supported");
        }

        // Determine mode based on properties:
        // - Header (i.e. a label) is only enabled if label is set
        // - Footer is enabled if error, hint or max length is set
        // - Otherwise, the plain input mode is used
        if (this.label.isEmpty() == false)
        {
            this.flags = 0x02;
        }
        if (this.error.isEmpty() == false ||
            this.hint.isEmpty() == false ||
            this.maxLength != 0)
        {
            this.flags |= 0x04;
        }
        // Example: label and hint set give 0x02 | 0x04 = 6, the header and footer layout; with
        // none of them set the plain mode 0x01 is used.
        if (this.flags == 0)
        {
            this.flags = 0x01;
        }

        TextInput input = (TextInput) this.view;

        Page page = this.context.page;
        // Runs before the values are copied below, so a text prefilled from the page params
        // reaches the edit text.
        Optional.ofNullable(this.id).ifPresent(new TextInputValueListener(this, page, input));

        // Must be stored before getStateFlags reads it back to choose the layout.
        input.stateFlags = this.flags;

        TextInputPendingState tis = new TextInputPendingState(input, (byte) 0);

        // Pending-state fields carry values under other names: hint holds the label, text the
        // error, error the hint, minLines and maxLines the lengths, prefix the text, suffix the
        // prefix, label the suffix, cursorStart the gravity, cursorEnd the input type and iconRes
        // the IME action; the code below relies on this mapping.
        tis.hint = this.label;
        tis.text = this.error;
        tis.error = this.hint;
        tis.minLines = this.minLength;
        tis.maxLines = this.maxLength;
        tis.prefix = this.text;
        tis.suffix = this.prefix;
        tis.label = this.suffix;
        tis.cursorStart = this.gravity;
        tis.cursorEnd = this.inputType;
        tis.iconRes = this.imeAction;

        int stateFlags = TextInput.getStateFlags(tis.input);

        // Each case inflates its mode's layout into the input itself and fixes the height from a
        // dimension; header modes bind the label view, and footer modes bind the message view and
        // the char counter.
        switch (stateFlags)
        {
            case 1:
                LayoutInflater.from(tis.input.getContext()).inflate(LayoutIds.portal_textinput_input_mod, tis.input);
                TextInput.setFixedHeight(tis.input, 
                                         tis.input.getResources().getDimensionPixelSize(DimenRes.textinput_input_mode));
                break;
            case 2:
                LayoutInflater.from(tis.input.getContext()).inflate(LayoutIds.portal_textinput_header_mod, tis.input);
                TextInput.setFixedHeight(tis.input, 
                                         tis.input.getResources().getDimensionPixelSize(DimenRes.textinput_header_mode));
                TextInput.setLabelView(tis.input, (ColorableTextView) tis.input.findViewById(ViewIds.portal_textinput_label));
                break;
            case 4:
                LayoutInflater.from(tis.input.getContext()).inflate(LayoutIds.portal_textinput_footer_mod, tis.input);
                TextInput.setFixedHeight(tis.input, 
                                         tis.input.getResources().getDimensionPixelSize(DimenRes.textinput_footer_mode));
                TextInput.setMessageView(tis.input, (ColorableTextView) tis.input.findViewById(ViewIds.portal_textinput_error));
                TextInput.setCharCounter(tis.input, (TextInput.CharCounter) tis.input.findViewById(ViewIds.portal_textinput_char_counter));
                break;
            case 6:
                LayoutInflater.from(tis.input.getContext()).inflate(LayoutIds.portal_textinput_header_footer_mod, tis.input);
                TextInput.setFixedHeight(tis.input,
                                         tis.input.getResources().getDimensionPixelSize(DimenRes.textinput_header_footer_mode));
                TextInput.setLabelView(tis.input, (ColorableTextView) tis.input.findViewById(ViewIds.portal_textinput_label));
                TextInput.setMessageView(tis.input, (ColorableTextView) tis.input.findViewById(ViewIds.portal_textinput_error));
                TextInput.setCharCounter(tis.input, (TextInput.CharCounter) tis.input.findViewById(ViewIds.portal_textinput_char_counter));
                break;
            default: break;
        }

        // These lookups must follow inflation, since the children come from the inflated layout;
        // the toggle and separator are looked up in every mode.
        TextInput.setPasswordToggle(tis.input, (AppCompatCheckBox) tis.input.findViewById(ViewIds.portal_textinput_icon));
        TextInput.setSeparator(tis.input, (Separator) tis.input.findViewById(ViewIds.portal_textinput_separator));
        TextInput.setEditText(tis.input, (AugmentedEditText) tis.input.findViewById(ViewIds.portal_textinput_edit_text));
        TextInput.setErrorMessage(tis.input, tis.text);
        TextInput.setHelperText(tis.input, tis.error);
        // The action may be null when no action attribute was recognized.
        TextInput.getEditText(tis.input).imeActionId = tis.iconRes;
        TextInput.getEditText(tis.input).setInputType(tis.cursorEnd);
        // Applying affixes puts the prefix and suffix into the edit text, which
        // TextInputValueSupplier strips again when reading the value.
        TextInput.getEditText(tis.input).setText(tis.prefix);
        TextInput.getEditText(tis.input).applyAffixes();

        AugmentedEditText prefixedText = TextInput.getEditText(tis.input);
        String newPrefix = tis.suffix;
        // Affixes are removed before the prefix changes and applied again afterwards, so the text
        // carries the new prefix; a null value keeps the old one, and the suffix below follows the
        // same steps.
        prefixedText.removeAffixes();
        if (newPrefix != null)
        {
            prefixedText.prefix = newPrefix;
        }
        prefixedText.applyAffixes();

        AugmentedEditText suffixedText = TextInput.getEditText(tis.input);
        String newSuffix = tis.label;
        suffixedText.removeAffixes();
        if (newSuffix != null)
        {
            suffixedText.suffix = newSuffix;
        }
        suffixedText.applyAffixes();

        // Layout direction 0 is left to right, so START becomes LEFT and END becomes RIGHT.
        TextInput.getEditText(tis.input).setGravity(GravityCompat.getAbsoluteGravity(tis.cursorStart, 0));
        TextInput.getEditText(tis.input).setOnFocusChangeListener(new TextInputFocusListener(tis.input));
        TextInput.getEditText(tis.input).addTextChangedListener(tis.input);

        // The visibility toggle appears only on an exact match with the value the "password"
        // inputMode sets.
        if (tis.cursorEnd == (EditorInfo.TYPE_CLASS_TEXT | EditorInfo.TYPE_TEXT_VARIATION_PASSWORD))
        {
            Drawable shownIcon = tis.createIconDrawable(DrawableIds.eye_on);
            Drawable hiddenIcon = tis.createIconDrawable(DrawableIds.eye_off);
            StateListDrawable states = new StateListDrawable();
            // Order matters: the list uses the first matching entry and the empty state set
            // matches anything, so the checked entry, showing eye_off, must be added first.
            states.addState(new int[]{ android.R.attr.state_checked }, hiddenIcon);
            states.addState(new int[0], shownIcon);
            TextInput.getPasswordToggle(tis.input).setButtonDrawable(states);
            TextInput.getPasswordToggle(tis.input).setVisibility(View.VISIBLE);
            TextInput.getPasswordToggle(tis.input).setOnClickListener(new TextInputClickListener(tis.input));
            // Right margin is the toggle width plus ViewUtils2.dpToPx(5), so the text stays clear
            // of the icon.
            int iconMargin = ViewUtils2.dpToPx(5);
            ((ViewGroup.MarginLayoutParams)TextInput.getEditText(tis.input).getLayoutParams()).rightMargin =
                    TextInput.getPasswordToggle(tis.input).getLayoutParams().width + iconMargin;
        }

        // Footer mode only, since the counter exists only in layouts 4 and 6.
        if (TextInput.isFlagSet(tis.input, 4))
        {
            TextInput.CharCounter.setLimits(TextInput.getCharCounter(tis.input), tis.minLines, tis.maxLines);
        }
        // Create the hint helper
        if (TextInput.isFlagSet(tis.input, 2))
        {
            // Header mode only: the label view shows the label, carried in tis.hint, and a
            // LabelAnimator is attached to move it between its raised and lowered positions.
            TextInput.getLabelView(tis.input).setText(tis.hint);
            TextInput.setHintController(tis.input, new LabelAnimator(tis.input, (byte) 0));
            LabelAnimator controller = TextInput.getHintController(tis.input);
            // Shown (raised) values come from the label's layout; hidden (lowered) ones from the edit text, with
            // the height fixed at ViewUtils2.dpToPx(22).
            controller.shownMargin = ((ViewGroup.MarginLayoutParams) TextInput.getLabelView(controller.input).getLayoutParams()).topMargin;
            controller.shownTextSize = TextInput.getLabelView(controller.input).getTextSize();
            controller.shownHeight = TextInput.getLabelView(controller.input).getLayoutParams().height;
            controller.hiddenMargin = ((ViewGroup.MarginLayoutParams) TextInput.getEditText(controller.input).getLayoutParams()).topMargin;
            controller.hiddenTextSize = TextInput.getEditText(controller.input).getTextSize();
            controller.hiddenHeight = ViewUtils2.dpToPx(22);
            // tis.prefix is the initial text; when it is non-empty the label keeps its layout
            // values, which are the raised ones recorded above.
            if (tis.prefix.length() == 0)
            {
                // Empty text: show the label in place of the input text
                LabelAnimator emptyController = TextInput.getHintController(tis.input);
                emptyController.setLabelHeight(emptyController.hiddenHeight);
                emptyController.setLabelTextSize(emptyController.hiddenTextSize);
                emptyController.setLabelMargin(emptyController.hiddenMargin);
            }
        }

        // Only visible inputs join the chain: each points nextFocusView at the context's focused
        // child, the previous visible edit text's nextEditText points at this one, and this one
        // becomes the context's last edit text, so inputs A then B give A.nextEditText = B.
        if (input.getVisibility() == View.VISIBLE)
        {
            AugmentedEditText e = input.editText;
            e.nextFocusView = this.context.focusedChild;
            if (this.context.editText != null)
            {
                this.context.editText.nextEditText = e;
            }
            this.context.editText = e;
        }
    }
}
