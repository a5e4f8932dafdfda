/*
 * Click handler that acts only while the layout's f flag is true, flipping the text transformation
 * on a, recording the new state in h and copying it to g's checked state.
 */
package com.fenbeza.ui;

import android.support.design.widget.TextInputLayout;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

public final class PasswordToggleListener
 implements View.OnClickListener {
    final TextInputLayout layout;

    public PasswordToggleListener(TextInputLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void onClick(View view) {
        TextInputLayout il = this.layout;
        boolean enabled = il.f;
        if (enabled) {
            int selectionEnd = il.a.getSelectionEnd();
            // When a() is true the transformation is removed and h becomes true; otherwise
            // PasswordTransformationMethod is set and h becomes false.
            if (il.a()) {
                il.a.setTransformationMethod(null);
                il.h = true;
            } else {
                il.a.setTransformationMethod(PasswordTransformationMethod.getInstance());
                il.h = false;
            }
            il.g.setChecked(il.h);
            // Puts back the selection end saved before the switch, so the cursor stays where it
            // was.
            il.a.setSelection(selectionEnd);
        }
    }
}
