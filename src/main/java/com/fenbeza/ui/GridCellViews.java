/*
 * Holds the views of one table grid cell, each found once from the cell's root view. Before
 * storing the cancel button, the constructor resizes the button's left compound drawable to a
 * square whose side comes from a dimension resource.
 */
package com.fenbeza.ui;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenbeza.platform.R;
import kotlin.jvm.internal.Intrinsics;

public final class GridCellViews {
    final View cellDisabled;
    final View cellCancel;
    final View cellContentGroup;
    final Button cancelButton;
    final TextView cancelText;
    final ImageView addImage;
    final TextView addText;

    public GridCellViews(View view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        this.cellDisabled = ViewUtils3.find(view, R.id.grid_cell_disabled);
        this.cellCancel = ViewUtils3.find(view, R.id.grid_cell_cancel);
        this.cellContentGroup = ViewUtils3.find(view, R.id.grid_cell_content_group);
        View cancelView = ViewUtils3.find(view, R.id.grid_cell_cancel_button);
        // The view with this id must be a Button, or the cast throws ClassCastException.
        Button cancelButton = (Button) cancelView;
        // The side length is read through ThemeResolver; it is used for both width and height, so
        // the drawable is square.
        int drawableSize = ThemeResolver.asDimensions(cancelButton.getResources()).get(R.dimen.table_grid_add_table_compound_size);
        // Index 0 of getCompoundDrawables is the left drawable. The layout must give the button
        // one, or setBounds below throws a NullPointerException.
        Drawable drawable = cancelButton.getCompoundDrawables()[0];
        drawable.setBounds(0, 0, drawableSize, drawableSize);
        ViewUtils3.setCompoundDrawable((TextView) cancelButton, drawable, 14);
        // The same view found above is stored, so the resized drawable stays on the stored button.
        this.cancelButton = (Button) cancelView;
        this.cancelText = (TextView) ViewUtils3.find(view, R.id.grid_cell_cancel_text);
        this.addImage = (ImageView) ViewUtils3.find(view, R.id.grid_cell_add_img);
        this.addText = (TextView) ViewUtils3.find(view, R.id.grid_cell_add_text);
    }
}
