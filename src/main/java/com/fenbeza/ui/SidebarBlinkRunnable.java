/*
 * Blinks the sidebar scroll arrow while a highlighted item lies outside the scroller's visible
 * area. Each run reposts itself through the engine environment, after 50 ms while the arrow
 * drawable is pressed and after 2000 ms otherwise. The pressed branch steps the alpha and stops
 * the blink once no such item remains; the idle branch starts it when the arrow is visible and
 * such an item exists.
 */
package com.fenbeza.ui;

import android.graphics.Rect;
import android.view.View;

import com.fenbeza.fragments.SidebarFragment;
import kotlin.jvm.internal.Intrinsics;

public final class SidebarBlinkRunnable implements Runnable {
    final SidebarFragment fragment;
    /**
     * Scratch rectangles reused on every check, so the loop allocates nothing.
     */
    private Rect visibleRect;
    private Rect itemRect;

    public SidebarBlinkRunnable(SidebarFragment fragment) {
        this.fragment = fragment;
        this.visibleRect = new Rect();
        this.itemRect = new Rect();
    }

    @Override
    public final void run() {
        if (SidebarFragment.getArrowBgDrawable(this.fragment).pressed) {
            TrianglePointerDrawable blinkingDrawable = SidebarFragment.getArrowBgDrawable(this.fragment);
            if (blinkingDrawable.pressed) {
                // Step the arrow's alpha to make it blink
                blinkingDrawable.activePaint.setAlpha((blinkingDrawable.activePaint.getAlpha() + 5) % 255);
                blinkingDrawable.invalidateSelf();
                blinkingDrawable.delay.start();
            }
            // Turning pressed off here makes the next repost fall back to the 2000 ms idle rate.
            if (!hasOffscreenItem()) {
                TrianglePointerDrawable arrowBgDrawable = SidebarFragment.getArrowBgDrawable(this.fragment);
                arrowBgDrawable.pressed = false;
                arrowBgDrawable.invalidateSelf();
            }
        } else {
            // 0 is View.VISIBLE; a hidden arrow never starts blinking.
            boolean shouldBlink = SidebarFragment.getScrollArrow(this.fragment).getVisibility() == 0 && hasOffscreenItem();
            if (shouldBlink) {
                TrianglePointerDrawable arrowBgDrawable2 = SidebarFragment.getArrowBgDrawable(this.fragment);
                arrowBgDrawable2.pressed = true;
                arrowBgDrawable2.delay.start();
                arrowBgDrawable2.invalidateSelf();
            }
        }
        // Reposting unconditionally keeps the loop alive for as long as the environment runs
        // posted work.
        this.fragment.getEngine().environment.postDelayed((Runnable) this, SidebarFragment.getArrowBgDrawable(this.fragment).pressed ? 50 : 2000);
    }

    private final boolean hasOffscreenItem() {
        // The drawing rect follows the scroller's scroll offset, so it covers only the part now on
        // screen.
        SidebarFragment.getScroller(this.fragment).getDrawingRect(visibleRect);
        int childCount = SidebarFragment.getItemsContainer(this.fragment).getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = SidebarFragment.getItemsContainer(this.fragment).getChildAt(i);
            if (childAt.getVisibility() == 0) {
                childAt.getHitRect(itemRect);
                // Only visible children that fall wholly outside the visible area count, and only
                // if their sidebar item is highlighted.
                if (!Rect.intersects(this.visibleRect, this.itemRect)) {
                    SidebarPresenter sidebar = SidebarFragment.getSidebar(this.fragment);
                    SidebarPresenter sidebar2 = SidebarFragment.getSidebar(this.fragment);
                    Intrinsics.checkExpressionValueIsNotNull(childAt, "itemView");
                    if (sidebar.findItem(sidebar2.indexOfView(childAt)).highlighted) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
