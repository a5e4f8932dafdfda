/*
 * Tab label text view that turns an escaped line break in its text into a real two-line label and
 * colours itself by activation state; inactive text keeps the inactive colour's RGB at half alpha.
 */
package com.fenbeza.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/**
 * The text view used for tabs.
 * 
 * Changes color depending on the activation.
 */
public final class ActivatableTextView extends AppCompatTextView implements ActivatableView {

	public int inactiveColor = 0xFFFFFFFF;
	public int activeColor = 0xFFFFFFFF;
	
	public ActivatableTextView(final Context context) {
		super(context, null, 0);
		setGravity(Gravity.CENTER);
		setPadding(dpToPx(12), 0, dpToPx(12), 0);
	}
	
	@Override
	public final void setText(final CharSequence text, final TextView.BufferType type) {
		final String value = text.toString();
		// This tests for the two characters backslash and n, not for a newline; such text is
		// shrunk to 12sp, capped at two lines and ellipsized at the end.
		if (value.contains("\\n")) {
			// Split the value into two lines
			setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
			setMaxLines(2);
			setEllipsize(TextUtils.TruncateAt.END);
			super.setText(value.replace("\\n", "\n"));
		} else {
			super.setText(text, type);
		}
	}

	@Override
	public final void setActive(final boolean active) {
		// The top byte is replaced by 0x80, so an inactiveColor of 0xFF336699 is drawn as
		// 0x80336699.
		setTextColor(active ? activeColor : (0x80000000 | (inactiveColor & 0xFFFFFF)));
	}
	
	@Override
	protected final void onDraw(final Canvas canvas) {
		// Drawing is shifted up by 3dp, and restore undoes the translation so later drawing on the
		// canvas is unaffected.
		canvas.save(Canvas.MATRIX_SAVE_FLAG);
		canvas.translate(0, -dpToPx(3));
		super.onDraw(canvas);
		canvas.restore();
	}
	
	private static int dpToPx(final int dp) {
		return (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
	}
}
