/*
 * A ViewFlipper that keeps a list of string tags in the same order as its children, so a child can
 * be found and shown by tag. It can flip on its own until the child with a target tag is
 * displayed, then stop with an overshoot and post a callback. Every automatic flip goes through
 * showNext, which calls the overridden setDisplayedChild, and that is where the stop check runs.
 * The tag list must stay index-aligned with the children, so all add and remove overrides update
 * both.
 */
package com.fenbeza.view.table.spin;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.fenbeza.ui.TargetRunnable;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FlipperItem extends ViewFlipper {
    /**
     * Index of the child to stop at, or null when not flipping toward a target; an unknown tag
     * stores -1, which never matches, so flipping does not stop on its own.
     */
    public Integer pendingChild;
    public Function0<Unit> flipCallback;
    /**
     * In-animation interpolator saved before the overshoot was swapped in; startFlipping puts it
     * back.
     */
    private Interpolator savedInterpolator;
    /**
     * Entry i is the tag of child i; no tag appears twice.
     */
    public final ArrayList<String> tags = new ArrayList();

    public FlipperItem(Context context) {
        super(context);
    }

    public FlipperItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void addView(View child) {
        Intrinsics.checkParameterIsNotNull(child, "child");
        // Tags must be Strings, or this cast throws; a child whose tag is already present is
        // silently not added.
        String tag = (String) child.getTag();
        if (tag == null) {
            throw new IllegalArgumentException("flipper child Tag not exists");
        } else if (!this.tags.contains(tag)) {
            this.tags.add(tag);
            super.addView(child);
        }
    }

    @Override
    public final void removeAllViews() {
        this.tags.clear();
        super.removeAllViews();
    }

    @Override
    public final void removeView(View view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        Object tag = view.getTag();
        // Only String tags that are present are removed from the list; the view is removed in
        // every case.
        if (!(tag == null || !(tag instanceof String) || !this.tags.contains(tag))) {
            this.tags.remove(tag);
        }
        super.removeView(view);
    }

    @Override
    public final void removeViewAt(int index) {
        // remove(int) removes by position, so the list stays aligned with the children.
        this.tags.remove(index);
        super.removeViewAt(index);
    }

    public final boolean containsTag(String key) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        return this.tags.contains(key);
    }

    @Override
    public final void startFlipping() {
        // Restores the interpolator from before the last overshoot stop.
        Interpolator it = this.savedInterpolator;
        if (it != null) {
            getInAnimation().setInterpolator(it);
        }
        super.startFlipping();
    }

    public final void showTag(String key) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        // Looks up the child's position by tag and shows it directly, without flipping through the
        // others.
        super.setDisplayedChild(this.tags.indexOf(key));
    }

    /**
     * Flips until the child tagged with the target's symbol comes up and stops there.
     */
    public final void startFlippingTo(Function0<String> target) {
        Intrinsics.checkParameterIsNotNull(target, "target");
        // The target index is set before flipping starts, so the first flip already checks it.
        this.pendingChild = this.tags.indexOf(target.invoke());
        if (this.flipCallback == null) {
            // A no-op callback is installed because the stop branch in setDisplayedChild runs only
            // when a callback exists.
            this.flipCallback = () -> Unit.INSTANCE;
        }
        startFlipping();
    }

    @Override
    public final void setDisplayedChild(int whichChild) {
        super.setDisplayedChild(whichChild);
        if (this.pendingChild != null) {
            int displayedChild = getDisplayedChild();
            Integer num = this.pendingChild;
            // Once the pending child is reached, stop with an overshoot and fire the callback
            if (num != null && displayedChild == num.intValue() && this.flipCallback != null) {
                // The 300 ms duration set here stays after the next startFlipping; only the
                // interpolator is restored.
                this.savedInterpolator = getInAnimation().getInterpolator();
                getInAnimation().setInterpolator(new OvershootInterpolator());
                getInAnimation().setDuration(300);
                stopFlipping();
                // Clearing the target makes the stop happen once, even though later calls still
                // pass through here.
                this.pendingChild = null;
                Handler handler = getHandler();
                Function0<Unit> function0 = this.flipCallback;
                // The callback runs 500 ms after the stop, giving the overshoot animation time to
                // play.
                handler.postDelayed((Runnable) (function0 != null ? new TargetRunnable(function0) : function0), 500);
            }
        }
    }

    public final void runWithoutAnimation(Function1<? super FlipperItem, Unit> function1) {
        Intrinsics.checkParameterIsNotNull(function1, "consumer");
        // The in-animation is removed while the consumer runs, so changes such as showTag switch
        // children instantly; it is put back afterwards.
        Animation anim = getInAnimation();
        setInAnimation(null);
        function1.invoke(this);
        setInAnimation(anim);
    }

    public final String getChildTexts() {
        // Joins child texts, for example three TextViews "A", "B", "C" give "[A,B,C]"; children
        // that are not TextViews contribute toString().
        StringBuilder builder = new StringBuilder();
        int elements = getChildCount();
        for (int i = 0; i < elements; i++) {
            View child = getChildAt(i);
            if (child instanceof TextView) {
                builder.append(((TextView) child).getText());
            } else {
                builder.append(child.toString());
            }
            if (i != getChildCount() - 1) {
                builder.append(",");
            }
        }
        return "[" + builder + "]";
    }

    public final String getChildTags() {
        // Same format as getChildTexts, using each child's tag; this reads the views, not the tag
        // list.
        StringBuilder builder = new StringBuilder();
        int elements = getChildCount();
        for (int i = 0; i < elements; i++) {
            builder.append(getChildAt(i).getTag());
            if (i != getChildCount() - 1) {
                builder.append(",");
            }
        }
        return "[" + builder + "]";
    }
}
