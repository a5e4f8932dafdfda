/*
 * Lets the user edit one player's note and pick an avatar icon for it. The note arrives as a
 * parcelable argument from newInstance and is read back in onAttach, before onCreateView uses it.
 * onCreateView wraps each icon child in a stroke layer and hands the strokes to an IconSelector.
 * The last child is a placeholder whose stroke goes to slot 0. apply compares the selected icon
 * and the edited text against the note, and either just closes or shows a waiting view and
 * schedules a save task.
 */
package com.fenbeza.fragments.dialogs;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenbeza.internal.BackPressHandler;
import com.fenbeza.internal.BaseFragment;
import com.fenbeza.internal.IconClickFactory;
import com.fenbeza.internal.IconSelector;
import com.fenbeza.internal.NoIconClickFactory;
import com.fenbeza.internal.NoteFocusListenerFactory;
import com.fenbeza.internal.NoteSaveTaskFactory;
import com.fenbeza.internal.DecorationLayout;
import com.fenbeza.internal.SpannableBuilder;
import com.fenbeza.ui.ArrayUtils;
import com.fenbeza.ui.ViewUtils;
import com.fenbeza.internal.DimColorFilter;
import com.fenbeza.internal.PlaceholderAvatarDrawable;
import com.fenbeza.internal.CircleStrokeDrawable;
import com.fenbeza.ui.ScaledDrawable;
import com.fenbeza.internal.ContextColors;
import com.fenbeza.platform.R;
import com.fenbeza.protocol.data.table.PlayerNote;

public class EditPlayerNoteFragment extends BaseFragment implements BackPressHandler {

    @BindView(R.id.dialog_edit_note_edit) EditText noteText;
    @BindView(R.id.dialog_edit_note_caption) TextView caption;
    @BindView(R.id.dialog_edit_note_clear) public ImageButton clearButton;
    @BindView(R.id.dialog_edit_note_done) public ImageButton doneButton;
    @BindView(R.id.dialog_edit_note_content) LinearLayout contentGroup;
    @BindView(R.id.dialog_edit_note_icons) ViewGroup iconsGroup;

    /**
     * Unpacked from the arguments in onAttach; onCreateView and apply read its icon, text and
     * playerName.
     */
    public PlayerNote note;
    /**
     * Built in onCreateView from note.icon and the stroke array; apply reads its selected index.
     */
    public IconSelector iconSelector;

    /**
     * Stores the note under the "epn" key so onAttach can read it back after the fragment is
     * recreated by the framework.
     */
    public static EditPlayerNoteFragment newInstance(PlayerNote epn) {
        EditPlayerNoteFragment f = new EditPlayerNoteFragment();
        Bundle b = new Bundle();
        b.putParcelable("epn", epn);
        f.setArguments(b);
        return f;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Bundle b = getArguments();
        note = b.getParcelable("epn");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_edit_player_note, container, false);
        ButterKnife.bind(this, root);
        // Sized to the full child count; the loop fills slots 1..n-1 and the placeholder fills
        // slot 0. For example, 4 children give loop indices 0..2 stored at slots 1..3, and child 3
        // goes to slot 0.
        CircleStrokeDrawable[] cstrokes = new CircleStrokeDrawable[iconsGroup.getChildCount()];
        int pd = core.ui.getResources().getDimensionPixelSize(R.dimen.player_avatar_diameter);
        int sw = core.ui.getResources().getDimensionPixelSize(R.dimen.player_avatar_stroke_size);
        float s = core.ui.getScale();
        // Intrinsic size of the first icon image, reused below as the size of the placeholder
        // avatar. It stays 0 when the group has only the placeholder child.
        int iw = 0;
        int ih = 0;
        // Stops one short of the end because the last child is the placeholder, handled separately
        // below.
        for (int i = 0; i < iconsGroup.getChildCount() - 1; ++i) {
            ImageView iv = (ImageView) iconsGroup.getChildAt(i);
            Drawable image = iv.getDrawable();
            if (iw == 0) {
                iw = image.getIntrinsicWidth();
                ih = image.getIntrinsicHeight();
            }
            // Clears the view's drawable before the original image is put inside the new layer.
            iv.setImageDrawable(null);
            CircleStrokeDrawable stroke = new CircleStrokeDrawable(
                    0xFF000000,
                    getResources().getColor(R.color.blue),
                    sw, (int) (pd * s));
            // Layers are drawn in array order, so the stroke sits beneath the icon image.
            LayerDrawable layer = new LayerDrawable(new Drawable[] { stroke, image });
            // Scaling is skipped when the scale is approximately 1, so the layer is set directly.
            if (ArrayUtils.approxEquals(s, 1.0f))
                iv.setImageDrawable(layer);
            else
                iv.setImageDrawable(new ScaledDrawable(layer, s));
            // Icons are numbered from 1, matching their slot in cstrokes; 0 is kept for "no icon".
            iv.setOnClickListener(IconClickFactory.create(this, i + 1));
            cstrokes[i+1] = stroke;
        }
        // Placeholder
        ImageView iv = (ImageView) iconsGroup.getChildAt(iconsGroup.getChildCount() - 1);
        CircleStrokeDrawable stroke = new CircleStrokeDrawable(
                0xFF000000,
                getResources().getColor(R.color.blue),
                sw, (int) (pd * s));
        // The placeholder gets the unscaled diameter pd, while the stroke uses pd * s truncated to
        // int.
        LayerDrawable layer = new LayerDrawable(new Drawable[] {
            stroke,
            new PlaceholderAvatarDrawable(iw, ih, sw, pd)
        });
        if (ArrayUtils.approxEquals(s, 1.0f))
            iv.setImageDrawable(layer);
        else
            iv.setImageDrawable(new ScaledDrawable(layer, s));
        iv.setOnClickListener(NoIconClickFactory.create(this));
        cstrokes[0] = stroke;
        // IconSelector receives the note's current icon together with strokes indexed by icon
        // number.
        iconSelector = new IconSelector(this, note.icon, cstrokes);
        // Caption reads the title, a space, then the player name, which is appended after the
        // highlight color is set and the span is started.
        SpannableBuilder sb = new SpannableBuilder();
        sb.append(getResources().getString(R.string.dialog_edit_note_title));
        sb.append(" ");
        sb.setColor(ContextColors.getColor(getActivity(), R.color.orange_highlighted));
        sb.startSpan();
        sb.append(note.playerName);
        caption.setText(sb.text);
        noteText.setText(note.text);
        DecorationLayout.attach(root, new DimColorFilter());
        noteText.setOnFocusChangeListener(NoteFocusListenerFactory.create(this));
        int color = ContextColors.getColor(getContext(), R.color.blue_lite);
        // SRC_IN replaces each button's own colors with blue_lite while keeping the icon's shape.
        clearButton.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        doneButton.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        return root;
    }

    /**
     * Also bound to the cancel button, so cancel and the back key both just remove the dialog.
     */
    @OnClick(R.id.dialog_edit_note_cancel)
    @Override
    public void onBackPressed() {
        // For a remove, only the exit animation (fade_out) is played on this fragment.
        getFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.dlg_expand_from_center,
                        android.R.anim.fade_out)
                .remove(this)
                .commit();
    }

    @OnClick(R.id.dialog_edit_note_ok)
    public void apply() {
        // An unchanged icon and unchanged text close the dialog without saving. If note.text is
        // null, equals returns false and the save path is taken.
        String text = ViewUtils.getText(noteText);
        int i = iconSelector.selected;
        if ((note.icon == i) && (text.equals(note.text)))
            onBackPressed();
        else {
            // Swaps the whole content for the waiting layout, so the user cannot edit further
            // while the save is pending.
            contentGroup.removeAllViews();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            View wait = inflater.inflate(R.layout.waiting_response, contentGroup, false);
            contentGroup.addView(wait);
            // The save task receives the new text and icon index and runs on the UI handler 500 ms
            // later.
            core.ui.postDelayed(NoteSaveTaskFactory.create(this, text, i), 500L);
        }
    }

    @OnClick(R.id.dialog_edit_note_clear)
    public void clearText(View v) {
        // Clearing is ignored while the edit field has focus.
        if (!noteText.isFocused())
            noteText.setText("");
    }

}
