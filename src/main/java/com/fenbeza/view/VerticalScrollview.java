/*
 * A vertical ScrollView that keeps its vertical scroll offset across instance-state save and
 * restore, and that lets touches pass through to its children while still scrolling.
 * onSaveInstanceState wraps the parent's state in a SavedState that carries getScrollY.
 * onRestoreInstanceState unwraps that state and scrolls back to the offset, and hands any other
 * state type to the parent unchanged. Touch handling calls the parent's onTouchEvent from both the
 * intercept and the touch paths.
 */
package com.fenbeza.view;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

import com.fenbeza.ui.SavedStateCreator3;

public class VerticalScrollview extends ScrollView {

    public VerticalScrollview(Context context) {
        super(context);
    }

    public VerticalScrollview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalScrollview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState savedState = new SavedState(superState);
        // Only the vertical offset is stored, so a restore always scrolls to x = 0.
        savedState.scrollPosition = getScrollY();

        return savedState;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // A state not built by this class, such as a plain ScrollView state, takes the else branch
        // and is passed through untouched.
        if (state instanceof SavedState) {
            SavedState savedState = (SavedState) state;
            // The parent state is restored before scrollTo, so the saved offset is the last scroll
            // applied.
            super.onRestoreInstanceState(savedState.getSuperState());
            scrollTo(0, savedState.scrollPosition);
        } else {
            super.onRestoreInstanceState(state);
        }
    }

    // Feeds down and cancel events to the scroll handling but never intercepts,
    // so the children keep receiving the touch stream.
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                super.onTouchEvent(event);
                break;
            case MotionEvent.ACTION_CANCEL:
                super.onTouchEvent(event);
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        // Returning true claims the whole gesture whatever the parent returned, so later events
        // keep arriving here when no child consumed the down event.
        return true;

    }

    /**
     * Parcels the parent's state followed by one int, the vertical scroll offset.
     */
    public static class SavedState extends BaseSavedState {
        public int scrollPosition;

        /**
         * Called by onSaveInstanceState
         */
        SavedState(Parcelable superState) {
            super(superState);
        }

        public SavedState(Parcel in) {
            // The read order here (parent state, then the int) must match the write order in
            // writeToParcel, or the offset is read from the wrong place in the parcel.
            super(in);
            this.scrollPosition = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(scrollPosition);
        }

        /**
         * The Parcelable framework looks up this static field by name to rebuild instances from a
         * parcel.
         */
        public static final Parcelable.Creator<SavedState> CREATOR = new SavedStateCreator3();

        @Override
        public String toString() {
            // The identity hash, in hex, tells apart instances that hold the same offset.
            return "VerticalScrollview.SavedState{"
                    + Integer.toHexString(System.identityHashCode(this))
                    + " scrollPosition=" + scrollPosition + "}";
        }
    }
}
