/*
 * PopupWindow for the combobox list, anchored to a TextView, with no background and no window
 * animation. Its fields are filled by ComboboxClickListener before the popup is shown. The three
 * private setters are kept under their names, which match that class's animation property names.
 * Dismissing also schedules removal of the full-window dim layer.
 */
package com.fenbeza.ui;

import android.os.Build;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import proguard.annotation.Keep;
import proguard.annotation.KeepName;

public final class ComboboxPopup extends PopupWindow {
    ComboboxPopup(TextView anchor) {
        super(anchor.getContext());
        this.anchor = anchor;
        setBackgroundDrawable(null);
        setAnimationStyle(0);
        // From API 21 each padding is 1.5 times shadowPadding, e.g. 16 + 8 = 24 px when
        // shadowPadding is 16 px. Older versions use fixed paddings of 3 and 4 px.
        if (Build.VERSION.SDK_INT >= 21) {
            horizontalPadding = shadowPadding + shadowPadding / 2;
            verticalPadding = shadowPadding + shadowPadding / 2;
        } else {
            horizontalPadding = 3;
            verticalPadding = 4;
        }
    }

    @Override
    public final void dismiss() {
        // The new thread only posts PopupRemoveTask to the decor view, so the dim layer is removed
        // in a later message on that view's thread.
        new Thread(new PopupDismissTask(this)).start();
        super.dismiss();
    }

    @Keep @KeepName
    private void setCardElevation(float elevation) { card.setCardElevation(shadowPadding * elevation); }

    @Keep @KeepName
    private void setCardHeight(int value) {
        card.getLayoutParams().height = value;
        card.requestLayout();
        // Scrolling is switched on only when the animated height reaches the full content height.
        if (value == getContentHeight())
            list.setVerticalScrollBarEnabled(true);
    }

    @Keep @KeepName
    private void setCardTop(int value) {
        // The value is added to the top padding saved when the popup opened, pushing the card
        // down; 0 restores the saved padding.
        cardContainer.setPadding(cardContainer.getPaddingLeft(), listTopPadding + value, cardContainer.getPaddingRight(), cardContainer.getPaddingBottom());
    }

    /**
     * On API 21 and later the card has vertical margins of verticalPadding on each side, so both
     * are subtracted from the window height.
     */
    final int getContentHeight() { return Build.VERSION.SDK_INT >= 21 ? getHeight() - verticalPadding * 2 : getHeight(); }

    FrameLayout cardContainer;
    CardView card;
    ListView list;
    ComboboxAdapter adapter;
    ItemSelectionListener selectionListener;
    View dimView;
    ViewGroup decorView;
    TextView anchor;
    int listTopPadding;
    static final int shadowPadding = ViewUtils2.dpToPx(8);
    final int horizontalPadding, verticalPadding;
    int gravity = 0;
}
