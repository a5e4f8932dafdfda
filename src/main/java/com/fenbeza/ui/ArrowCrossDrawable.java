/*
 * Strokes a grey two-stroke figure that morphs linearly from an X at progress 0 into a
 * left-pointing arrow at progress 1. Positions are fractions of bounds.right and bounds.bottom.
 * setProgress rebuilds the cached path, so draw only strokes it. show and hide animate progress
 * through a property animator that finds the setter by the name "progress"; the Keep annotations
 * keep that name so the lookup works.
 */
package com.fenbeza.ui;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;

import proguard.annotation.Keep;
import proguard.annotation.KeepName;

public final class ArrowCrossDrawable extends AbstractDrawable {

	private Path path;
	private Paint paint;
	/**
	 * 0 shows the cross and 1 the arrow. Until setProgress runs the path is empty, so draw paints
	 * nothing.
	 */
	private float progress = 0;

	public ArrowCrossDrawable(int strokeWidth) {
		paint = new Paint();
		paint.setColor(Color.rgb(145, 145, 145));
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeJoin(Paint.Join.BEVEL);
		paint.setStrokeCap(Paint.Cap.ROUND);
		paint.setAntiAlias(true);
		paint.setStrokeMiter(1.0f);
		paint.setStrokeWidth(strokeWidth);
		path = new Path();
	}

	@Override
	public final void draw(Canvas canvas) {
		canvas.drawPath(path, paint);
	}

	@Keep
	@KeepName
	public final void setProgress(float progress) {
		this.progress = progress;
		Rect bounds = getBounds();
		float op1x = bounds.left + 0.2f * bounds.right * (1 - progress) + 0.15f * bounds.right * progress;
		float op1y = bounds.top + 0.2f * bounds.bottom * (1 - progress) + 0.5f * bounds.bottom * progress;
		float op2x = bounds.left + 0.8f * bounds.right * (1 - progress) + 0.85f * bounds.right * progress;
		float op2y = bounds.top + 0.8f * bounds.bottom * (1 - progress) + 0.5f * bounds.bottom * progress;
		// With 100x100 bounds at progress 0 this point is (50,50), where the X's strokes cross. At
		// progress 1 it is (15,50), the arrow tip on the horizontal shaft.
		float close1x = bounds.left + 0.5f * bounds.right * (1 - progress) + 0.15f * bounds.right * progress;
		// y on the line through op1 and op2 at close1x
		float close1y = (op2x * op1y - op1x * op2y - (op1y - op2y) * close1x) / (op2x - op1x);
		Path path = this.path;
		path.reset();
		path.moveTo(op1x, op1y);
		path.lineTo(op2x, op2y);
		path.moveTo(bounds.left + 0.8f * bounds.right * (1 - progress) + 0.45f * bounds.right * progress, bounds.top + 0.2f * bounds.bottom * (1 - progress) + 0.15f * bounds.bottom * progress);
		path.lineTo(close1x, close1y);
		path.lineTo(bounds.left + 0.2f * bounds.right * (1 - progress) + 0.45f * bounds.right * progress, bounds.top + 0.8f * bounds.bottom * (1 - progress) + 0.85f * bounds.bottom * progress);
		invalidateSelf();
	}

	public final void show() {
		// Already at the target, so only rebuild the path for the current bounds instead of
		// starting an animation.
		if (progress == 1) {
			setProgress(1);
		} else {
			animateProgress(1, 180);
		}
	}

	public final void hide() {
		if (progress == 0) {
			setProgress(0);
		} else {
			animateProgress(0, 220);
		}
	}

	private void animateProgress(float toValue, int duration) {
		// The animation starts from the current progress, so reversing midway continues from the
		// shape now shown.
		Animator2 animator = PropertyAnimator.ofFloat(this, "progress", new float[]{progress, toValue});
		animator.setDuration(duration);
		animator.start();
	}
}
