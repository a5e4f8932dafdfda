/*
 * Animates one or more expanders between collapsed and expanded in a single pass. The constructor
 * marks each expander as animating and stores start and end values on it. applyTransformation
 * interpolates the arrow rotation, the footer container's height, the header height and a
 * crossfade between header and content views. onAnimationEnd is reached through the animation's
 * own listener; it flips each expanded flag, detaches the footers of newly collapsed expanders,
 * sets the clicker height and runs the end action.
 */
package com.fenbeza.ui;

import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.FrameLayout;

import com.fenbeza.portal.view.Expander;
import com.fenbeza.portal.view.ExpanderGroup;

/**
 * The expander animation, used to collapse/expand the expanders.
 */
public final class ExpanderAnimation extends Animation implements Animation.AnimationListener {
	private final Expander[] expanders;

	final ExpanderGroup group;

	private final Runnable onEnd;

	/**
	 * Initializes a new {@link ExpanderAnimation} without an end action.
	 */
	ExpanderAnimation(final ExpanderGroup group, final Expander... expanders) {
		// The shared no-op runnable keeps onEnd non-null, so onAnimationEnd can call it without a
		// check.
		this(group, NoOpRunnable4.NOOP, expanders);
	}

	/**
	 * Initializes a new {@link ExpanderAnimation}.
	 * @param group The expander group to animate on.
	 * @param onEnd The {@link Runnable} run when the animation ends.
	 * @param expanders The {@link Expander}s to animate.
	 */
	ExpanderAnimation(final ExpanderGroup group, final Runnable onEnd, final Expander... expanders) {
		this.group = group;
		this.expanders = expanders;
		
		for (final Expander expander : expanders) {
			expander.animating = true;
			
			// Calculate start and end animation values
			if (expander.expanded) {
				// These endpoints drive the arrow's rotation: an expanded expander goes from -1 to
				// 1, a collapsed one from 1 to -1.
				expander.startAlpha = -1;
				expander.endAlpha = 1;
			} else {
				expander.startAlpha = 1;
				expander.endAlpha = -1;
			}
			
			// Calculate content height
			if (expander.headerView != expander.contentView) {
				// The crossfade only happens when header and content are distinct views; leftView
				// is shown now, rightView replaces it, and rightView starts transparent so it can
				// fade in.
				if (expander.expanded) {
					expander.rightView = expander.headerView;
					expander.toContentHeight = expander.collapsedHeight;
					expander.leftView = expander.contentView;
					expander.fromContentHeight = expander.contentHeight;
				} else {
					expander.rightView = expander.contentView;
					expander.toContentHeight = expander.contentHeight;
					expander.leftView = expander.headerView;
					expander.fromContentHeight = expander.collapsedHeight;
				}
				
				ViewProperties.setAlpha(expander.rightView, 0);
			}
			
			// Calculate footer height
			if (expander.footerHeight == 0) {
				final int footerWidth = View.MeasureSpec.makeMeasureSpec(expander.clicker.getWidth(), View.MeasureSpec.EXACTLY);
				final int footerHeight = View.MeasureSpec.makeMeasureSpec(4096, View.MeasureSpec.UNSPECIFIED);
				expander.footerView.measure(footerWidth, footerHeight);
				expander.footerHeight = expander.footerView.getMeasuredHeight();
			}

			if (expander.expanded) {
				expander.fromHeaderHeight = expander.footerHeight;
				expander.toHeaderHeight = 0;
			} else {
				expander.fromHeaderHeight = 0;
				expander.toHeaderHeight = expander.footerHeight;
			}
			
			// When expanding, the footer is added to contentScroll, pinned to the bottom, with the
			// container starting just below the collapsed header.
			if (!expander.expanded) {
				// Attach the footer, aligned to the bottom of its container
				final FrameLayout.LayoutParams footerParams = new FrameLayout.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.WRAP_CONTENT,
						Gravity.BOTTOM);
				expander.footerView.setLayoutParams(footerParams);
				final FrameLayout.LayoutParams containerParams = (FrameLayout.LayoutParams)expander.contentScroll.getLayoutParams();
				containerParams.topMargin = expander.collapsedHeight;
				expander.contentScroll.addView(expander.footerView);
			}
		}
		
		setAnimationListener(this);
		// Below Jelly Bean the duration is 0, so the expanders jump straight to their end state.
		setDuration(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN ? 0 : 300);
		this.onEnd = onEnd;
	}
	
	@Override
	public final boolean willChangeBounds() {
		return true;
	}
	
	@Override
	protected final void applyTransformation(final float interpolatedTime, final Transformation t) {
		for (final Expander expander : expanders) {
			expander.progress = interpolatedTime;
			
			// Animate the arrow
			ViewProperties.setRotation(expander.arrow,
					expander.startAlpha + (expander.endAlpha - expander.startAlpha) * interpolatedTime);

			// Resize the footer container
			final FrameLayout.LayoutParams contentScrollParams = (FrameLayout.LayoutParams)expander.contentScroll.getLayoutParams();
			// Linear interpolation: collapsing with a 120px footer at time 0.25 gives 120 + (0 -
			// 120) * 0.25 = 90.
			contentScrollParams.height = (int)(expander.fromHeaderHeight + (expander.toHeaderHeight - expander.fromHeaderHeight) * interpolatedTime);
			contentScrollParams.gravity = Gravity.TOP;
			
			if (expander.rightView != null) {
				// Make one fade out, then the other fade in
				if (interpolatedTime < 0.5f) {
					// In the first half leftView fades from 1 to 0; for example it is at 0.5 at
					// time 0.25.
					ViewProperties.setAlpha(expander.leftView, 1 - interpolatedTime * 2);
				} else {
					// Past the midpoint the view in headerScroll is swapped once; the parent check
					// stops the swap from repeating on later frames.
					if (expander.rightView.getParent() == null) {
						expander.headerScroll.removeViewAt(0);
						expander.headerScroll.addView(expander.rightView);
					}
				}
				
				// This reaches 0 at the midpoint and 1 at the end, for example 0.5 at time 0.75;
				// the cap matters when an interpolator overshoots past 1.
				float alpha = (interpolatedTime - 0.5f) * 2;
				if (alpha > 1) {
					alpha = 1;
				}
				
				ViewProperties.setAlpha(expander.rightView, alpha);
				
				final int height = (int)(expander.fromContentHeight + (expander.toContentHeight - expander.fromContentHeight) * interpolatedTime);
				expander.headerScroll.getLayoutParams().height = height;
				expander.arrowRoot.getLayoutParams().height = height;
				// The footer container's top margin follows the header height, so it stays
				// directly below the header.
				contentScrollParams.topMargin = height;
			}
			
			expander.contentScroll.setLayoutParams(contentScrollParams);
		}
	}

	@Override
	public final void onAnimationStart(final Animation animation) { }

	@Override
	public final void onAnimationEnd(final Animation animation) {
		for (final Expander expander : expanders) {
			expander.animating = false;
			expander.expanded = !expander.expanded;
			// Child 0 of contentScroll is the footer that was attached when expanding.
			if (!expander.expanded) {
				expander.contentScroll.removeViewAt(0);
			}
			
			if (expander.rightView != null) {
				expander.clicker.getLayoutParams().height = expander.toContentHeight;
				expander.clicker.setLayoutParams(expander.clicker.getLayoutParams());
			}
		}
		
		onEnd.run();
	}
	
	@Override
	public final void onAnimationRepeat(Animation animation) { }
}
