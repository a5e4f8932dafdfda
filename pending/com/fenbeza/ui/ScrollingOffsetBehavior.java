/*
 * Turns vertical drags and flings on a CoordinatorLayout child into changes of an integer offset.
 * Method a watches each event and reports whether a drag has begun. Method b applies each later
 * move to the offset through scrollByDelta, and on a case 1 event hands the measured velocity to
 * fling. Both share the tracked pointer id, the last touch y, the drag flag and one
 * VelocityTracker, which is obtained when tracking starts and recycled when it ends. canDragView
 * returns false here, so no touch is tracked unless a subclass overrides it.
 */
package com.fenbeza.ui;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import com.fenbeza.ui.cy;
import com.fenbeza.ui.eo;
import com.fenbeza.ui.mw;
import com.fenbeza.ui.nn;
import com.fenbeza.ui.tp;

public abstract class ScrollingOffsetBehavior<V extends View> extends eo<V> {
   /**
    * A value of -1 means no pointer is tracked. It is set only by a case 0 event that passes
    * canDragView and parent.a.
    */
   private int activePointerId = -1;
   tp offsetHelper;
   private Runnable flingRunnable;
   private VelocityTracker velocityTracker;
   /**
    * Stays -1 until the first event reads it from ViewConfiguration for the parent's context, so
    * the lookup happens once rather than on every event.
    */
   private int touchSlop = -1;
   private int lastTouchY;
   /**
    * Set once a move passes touchSlop and cleared by case 1 and case 3 events; method a returns
    * it.
    */
   private boolean isBeingDragged;

   public ScrollingOffsetBehavior() {
   }

   public ScrollingOffsetBehavior(Context context, AttributeSet attributeSet) {
      super(context, attributeSet);
   }

   @Override
   public final boolean a(CoordinatorLayout parent, V child, MotionEvent ev) {
      if(this.touchSlop < 0) {
         this.touchSlop = ViewConfiguration.get(parent.getContext()).getScaledTouchSlop();
      }

      // getAction() == 2 is ACTION_MOVE. A move during a drag that is already under way returns
      // true at once and skips both the switch and the velocity tracker.
      if(ev.getAction() == 2 && this.isBeingDragged) {
         return true;
      } else {
         switch(mw.a(ev)) {
         case 0: {
            // Each case 0 event first clears any drag left from an earlier gesture, before
            // checking whether this one can start.
            this.isBeingDragged = false;
            int x = (int)ev.getX();
            int y = (int)ev.getY();
            if(this.canDragView() && parent.a(child, x, y)) {
               this.lastTouchY = y;
               // Only the pointer at index 0 is tracked. Later moves look it up by id, because a
               // pointer's index can change as other pointers come and go.
               this.activePointerId = ev.getPointerId(0);
               this.ensureVelocityTracker();
            }
            break;
         }
         case 1:
         case 3:
            this.isBeingDragged = false;
            // Ends tracking. The tracker is recycled and set to null, so the next case 0 event
            // gets a fresh one from ensureVelocityTracker.
            this.activePointerId = -1;
            if(this.velocityTracker != null) {
               this.velocityTracker.recycle();
               this.velocityTracker = null;
            }
            break;
         case 2: {
            int pointerId = this.activePointerId;
            if(pointerId == -1) {
               break;
            }

            int activePointerIndex = ev.findPointerIndex(pointerId);
            if(activePointerIndex == -1) {
               break;
            }

            int y = (int)ev.getY(activePointerIndex);
            // A drag begins only when the vertical distance from lastTouchY passes the slop. With
            // a slop of 8, a move from y 100 to 109 starts it and a move to 107 does not.
            if(Math.abs(y - this.lastTouchY) > this.touchSlop) {
               this.isBeingDragged = true;
               this.lastTouchY = y;
            }
            break;
         }
         default:
            break;
         }

         // Every event that reaches this point, including the move that started the drag, feeds
         // the velocity that b reads later.
         if(this.velocityTracker != null) {
            this.velocityTracker.addMovement(ev);
         }

         return this.isBeingDragged;
      }
   }

   @Override
   public final boolean b(CoordinatorLayout parent, V child, MotionEvent ev) {
      if(this.touchSlop < 0) {
         this.touchSlop = ViewConfiguration.get(parent.getContext()).getScaledTouchSlop();
      }

      switch(mw.a(ev)) {
      case 0: {
         int x = (int)ev.getX();
         int y = (int)ev.getY();
         // If parent.a rejects the point or canDragView is false, the method returns false without
         // recording the touch or obtaining a tracker.
         if(parent.a(child, x, y) && this.canDragView()) {
            this.lastTouchY = y;
            this.activePointerId = ev.getPointerId(0);
            this.ensureVelocityTracker();
            break;
         }

         return false;
      }
      case 1:
         if(this.velocityTracker != null) {
            this.velocityTracker.addMovement(ev);
            // A unit of 1000 gives the velocity in pixels per second; fling rounds it to an int.
            this.velocityTracker.computeCurrentVelocity(1000);
            float initialVelocity = nn.b(this.velocityTracker, this.activePointerId);
            // -getScrollRange(child) is passed as fling's minOffset, for example -200 for a child
            // 200 px tall.
            this.fling(parent, child, -this.getScrollRange(child), initialVelocity);
         }
         // falls through to reset the drag state
      case 3:
         this.isBeingDragged = false;
         this.activePointerId = -1;
         if(this.velocityTracker != null) {
            this.velocityTracker.recycle();
            this.velocityTracker = null;
         }
         break;
      case 2: {
         // A tracked pointer that is no longer present in the event gives -1, and the method
         // returns false.
         int activePointerIndex = ev.findPointerIndex(this.activePointerId);
         if(activePointerIndex == -1) {
            return false;
         }

         int y = (int)ev.getY(activePointerIndex);
         // dy is positive when the finger moves up. scrollByDelta subtracts it, so moving up
         // lowers the offset.
         int dy = this.lastTouchY - y;
         if(!this.isBeingDragged && Math.abs(dy) > this.touchSlop) {
            this.isBeingDragged = true;
            // The slop is taken off the first step so the offset does not jump by it. lastTouchY
            // 100, y 80 and slop 8 give dy 20, which is trimmed to 12.
            if(dy > 0) {
               dy -= this.touchSlop;
            } else {
               dy += this.touchSlop;
            }
         }

         if(this.isBeingDragged) {
            this.lastTouchY = y;
            // Drags pass getMaxDragOffset(child) as minOffset and 0 as maxOffset, for example -200
            // and 0 for a child 200 px tall.
            this.scrollByDelta(parent, child, dy, this.getMaxDragOffset(child), 0);
         }
         break;
      }
      default:
         break;
      }

      if(this.velocityTracker != null) {
         this.velocityTracker.addMovement(ev);
      }

      // Every event other than the two early returns reports true.
      return true;
   }

   protected final int scrollBy(CoordinatorLayout coordinatorLayout, V header, int translateBy) {
      // Integer.MIN_VALUE and MAX_VALUE make the range check in setHeaderTopBottomOffset pass for
      // any current offset.
      return this.setHeaderTopBottomOffset(coordinatorLayout, header, translateBy, Integer.MIN_VALUE, Integer.MAX_VALUE);
   }

   /**
    * The new offset is applied only when minOffset is non-zero and the current value c() lies
    * within [minOffset, maxOffset]. Before that, offset is replaced by cy.a(offset, minOffset,
    * maxOffset). The method returns the current value minus the new one: 5 when moving from -10 to
    * -15, and 0 when nothing changes.
    */
   public int setHeaderTopBottomOffset(CoordinatorLayout coordinatorLayout, V header, int offset, int minOffset, int maxOffset) {
      int dif = 0;
      int currentOffset = this.c();
      if(minOffset != 0 && currentOffset >= minOffset && currentOffset <= maxOffset) {
         offset = cy.a(offset, minOffset, maxOffset);
         if(currentOffset != offset) {
            this.a(offset);
            dif = currentOffset - offset;
         }
      }

      return dif;
   }

   public int getTopAndBottomOffset() {
      return this.c();
   }

   protected final int scrollByDelta(CoordinatorLayout coordinatorLayout, V header, int delta, int minOffset, int maxOffset) {
      // The target is the current offset minus delta, so a current offset of -10 and a delta of 5
      // ask for -15.
      return this.setHeaderTopBottomOffset(coordinatorLayout, header, this.getTopAndBottomOffset() - delta, minOffset, maxOffset);
   }

   protected final boolean fling(CoordinatorLayout coordinatorLayout, V layout, int minOffset, float velocityY) {
      boolean flinging = false;
      // A fling that is still pending is removed from the layout first, so the new fling replaces
      // it.
      if(this.flingRunnable != null) {
         layout.removeCallbacks(this.flingRunnable);
         this.flingRunnable = null;
      }

      // offsetHelper is created on the first fling and reused for later ones.
      if(this.offsetHelper == null) {
         this.offsetHelper = tp.a(layout.getContext(), null);
      }

      this.offsetHelper.a(this.c(), 0, Math.round(velocityY), 0, 0, minOffset, 0);
      // When this reports remaining motion, a FlingRunnable is posted for the next animation frame
      // and true is returned. Otherwise onFlingFinished runs at once and false is returned.
      if(this.offsetHelper.a.computeScrollOffset()) {
         this.flingRunnable = new FlingRunnable(this, coordinatorLayout, layout);
         ViewCompat.postOnAnimation(layout, this.flingRunnable);
         flinging = true;
      } else {
         this.onFlingFinished(coordinatorLayout, layout);
      }

      return flinging;
   }

   /**
    * Empty hook that fling calls when no fling animation is started.
    */
   public void onFlingFinished(CoordinatorLayout parent, V layout) {
   }

   public boolean canDragView() {
      return false;
   }

   public int getMaxDragOffset(V view) {
      return -view.getHeight();
   }

   public int getScrollRange(V view) {
      return view.getHeight();
   }

   private void ensureVelocityTracker() {
      if(this.velocityTracker == null) {
         this.velocityTracker = VelocityTracker.obtain();
      }

   }
}
