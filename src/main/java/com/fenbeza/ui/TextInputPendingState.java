/*
 * Holds text input settings as plain public fields, with strings starting empty, line limits at 0
 * and no icon. It also rasterises icon resources into square bitmaps sized by a dimension
 * resource.
 */
package com.fenbeza.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.fenbeza.portal.view.TextInput;
import android.support.v4.content.ContextCompat;

public final class TextInputPendingState {

    public String hint;
    public String text;
    public String error;
    public String prefix;
    public String suffix;
    public String label;
    public int minLines;
    public int maxLines;
    /**
     * Null means no icon; otherwise a drawable resource id.
     */
    public Integer iconRes;
    public int cursorStart;
    public int cursorEnd;
    public final TextInput input;

    public TextInputPendingState(TextInput input, byte b) {
        this(input);
    }

    private TextInputPendingState(TextInput input) {
        this.input = input;
        this.hint = "";
        this.text = "";
        this.error = "";
        this.prefix = "";
        this.suffix = "";
        this.label = "";
        this.minLines = 0;
        this.maxLines = 0;
        this.iconRes = null;
    }


    /**
     * Draws the resource at textinput_icon_size square into an ARGB_8888 bitmap and wraps it as a
     * BitmapDrawable, so the result has fixed pixel dimensions whatever the source's intrinsic
     * size.
     */
    public final Drawable createIconDrawable(int resId) {
        int size = input.getResources().getDimensionPixelSize(DimenRes.textinput_icon_size);
        Drawable drawable = ContextCompat.getDrawable(input.getContext(), resId);
        drawable.setBounds(0, 0, size, size);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        drawable.draw(new Canvas(bitmap));
        return new BitmapDrawable(input.getResources(), bitmap);
    }
}
