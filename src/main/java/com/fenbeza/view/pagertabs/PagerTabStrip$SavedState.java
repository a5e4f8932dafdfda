/*
 * Stores the tab strip's selected position next to the base View state. writeToParcel writes the
 * superclass state and then the int, and the Parcel constructor reads them back in that same
 * order.
 */
package com.fenbeza.view.pagertabs;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import com.fenbeza.ui.SavedStateCreator4;

public class PagerTabStrip$SavedState extends View.BaseSavedState {
    int curPosition;

    /**
     * The byte parameter only gives this constructor a different signature; it forwards to the
     * private Parcel constructor.
     */
    public PagerTabStrip$SavedState(Parcel in, byte unused) {
        this(in);
    }

    private PagerTabStrip$SavedState(Parcel in) {
        super(in);
        curPosition = in.readInt();
    }

    public PagerTabStrip$SavedState(Parcelable superState) {
        super(superState);
    }

    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeInt(curPosition);
    }

    public String toString() {
        return "curPosition=" + curPosition;
    }

    public static final android.os.Parcelable.Creator<PagerTabStrip$SavedState> CREATOR = new SavedStateCreator4();
}
