/*
 * A clickable button that paints a fixed-size background drawable and an optional icon. It sizes
 * itself to BUTTON_SIZE, capped by an at-most limit, unless an exact size is given. The background
 * follows the view's drawable state, and on Lollipop and later the view gets a
 * CircleOutlineProvider outline.
 */
package com.fenbeza.portal.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.fenbeza.ui.CircleOutlineProvider;
import com.fenbeza.ui.ViewUtils2;
import com.fenbeza.ui.DrawableIds;
import android.support.v4.content.ContextCompat;

public final class IconButton extends View {
	private final static int BUTTON_SIZE = ViewUtils2.dpToPx(18);
	public static int getButtonSize() { return BUTTON_SIZE; }

	private final static int ICON_SIZE = ViewUtils2.dpToPx(12);
	/**
	 * Margin on each side that centers the icon in the button; if the two sizes come to 36 and 24
	 * px, this is 6 px.
	 */
	public final static int ICON_INSET = (BUTTON_SIZE - ICON_SIZE) / 2;

	private final Drawable background;
	public Drawable icon;


	public IconButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		setClickable(true);

		background = ContextCompat.getDrawable(context, DrawableIds.portal_iconbutton_bg);
		background.setBounds(0, 0, BUTTON_SIZE, BUTTON_SIZE);
		// The callback lets the drawable request redraws, and verifyDrawable accepts it and icon
		// so those requests are honored.
		background.setCallback(this);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			setOutlineProvider(new CircleOutlineProvider(this));
		}
	}

	@Override
	protected final void drawableStateChanged() {
		super.drawableStateChanged();
		background.setState(getDrawableState());
	}

	@Override
	protected final boolean verifyDrawable(Drawable who) {
		return who == background || who == icon || super.verifyDrawable(who);
	}

	@Override
	public final boolean performClick() {
		// Click listeners run while the view is not selected, and the view is left selected
		// afterwards whatever it was before.
		setSelected(false);
		boolean ret = super.performClick();
		setSelected(true);
		return ret;
	}

	@Override
	protected final void onDraw(Canvas canvas) {
		// The background always covers a BUTTON_SIZE square from the top-left corner, whatever the
		// measured size. The icon is drawn with whatever bounds the caller gave it.
		background.draw(canvas);
		if (icon != null) {
			icon.draw(canvas);
		}
	}

	@Override
	protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		int heightSize = MeasureSpec.getSize(heightMeasureSpec);

		int width;
		int height;

		//Measure Width
		if (widthMode == MeasureSpec.EXACTLY) {
			//Must be this size
			width = widthSize;
		} else if (widthMode == MeasureSpec.AT_MOST) {
			//Can't be bigger than...
			width = Math.min(BUTTON_SIZE, widthSize);
		} else {
			//Be whatever you want
			width = BUTTON_SIZE;
		}

		//Measure Height
		if (heightMode == MeasureSpec.EXACTLY) {
			//Must be this size
			height = heightSize;
		} else if (heightMode == MeasureSpec.AT_MOST) {
			//Can't be bigger than...
			height = Math.min(BUTTON_SIZE, heightSize);
		} else {
			//Be whatever you want
			height = BUTTON_SIZE;
		}

		//MUST CALL THIS
		setMeasuredDimension(width, height);
	}
}
