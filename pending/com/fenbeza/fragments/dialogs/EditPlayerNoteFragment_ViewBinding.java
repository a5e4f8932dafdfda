/*
 * Wires the note editor's views and click handlers to the fragment, and undoes that wiring on
 * unbind. Each required lookup uses the quoted description in the error raised when the view is
 * missing or of the wrong type. The three clickable views are kept in fields so unbind can detach
 * their listeners. unbind nulls the fragment's view fields as well, and a second call throws.
 */
package com.fenbeza.fragments.dialogs;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbeza.internal.EditNoteCancelListener;
import com.fenbeza.internal.EditNoteClearListener;
import com.fenbeza.internal.EditNoteOkListener;
import com.fenbeza.platform.R;

public class EditPlayerNoteFragment_ViewBinding<T extends EditPlayerNoteFragment> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can remove the listener; the same view is also the fragment's
     * clearButton.
     */
    private View viewClear;

    private View viewCancel;

    private View viewOk;

    public EditPlayerNoteFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.noteText = Utils.findRequiredViewAsType(source, R.id.dialog_edit_note_edit, "field 'noteText'", EditText.class);
        target.caption = Utils.findRequiredViewAsType(source, R.id.dialog_edit_note_caption, "field 'caption'", TextView.class);
        // The clear view is looked up once and then cast, because it serves both as a field and as
        // the target of clearText.
        view = Utils.findRequiredView(source, R.id.dialog_edit_note_clear, "field 'clearButton' and method 'clearText'");
        target.clearButton = Utils.castView(view, R.id.dialog_edit_note_clear, "field 'clearButton'", ImageButton.class);
        viewClear = view;
        view.setOnClickListener(new EditNoteClearListener(this, target));
        target.doneButton = Utils.findRequiredViewAsType(source, R.id.dialog_edit_note_done, "field 'doneButton'", ImageButton.class);
        target.contentGroup = Utils.findRequiredViewAsType(source, R.id.dialog_edit_note_content, "field 'contentGroup'", LinearLayout.class);
        target.iconsGroup = Utils.findRequiredViewAsType(source, R.id.dialog_edit_note_icons, "field 'iconsGroup'", ViewGroup.class);
        // The cancel and OK views have no fields on the fragment; they are only click targets.
        view = Utils.findRequiredView(source, R.id.dialog_edit_note_cancel, "method 'onBackPressed'");
        viewCancel = view;
        view.setOnClickListener(new EditNoteCancelListener(this, target));
        view = Utils.findRequiredView(source, R.id.dialog_edit_note_ok, "method 'apply'");
        viewOk = view;
        view.setOnClickListener(new EditNoteOkListener(this, target));
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so a repeated call fails instead of touching
        // released views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.noteText = null;
        target.caption = null;
        target.clearButton = null;
        target.doneButton = null;
        target.contentGroup = null;
        target.iconsGroup = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // back into the fragment.
        viewClear.setOnClickListener(null);
        viewClear = null;
        viewCancel.setOnClickListener(null);
        viewCancel = null;
        viewOk.setOnClickListener(null);
        viewOk = null;

        this.target = null;
    }
}
