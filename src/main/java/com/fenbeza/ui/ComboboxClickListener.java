/*
 * Opens the combobox drop-down on a click. It builds a ComboboxPopup around the shared dropdown
 * adapter and chooses whether the list grows down or up and how tall it is. It then shows the
 * popup over the anchor, animates the card open and moves the selected entry next to the anchor. A
 * row click travels from the adapter through ComboboxPopupSelectListener to
 * ComboboxItemSelectListener. Dismissing the popup then runs ComboboxDismissListener, which
 * restores the list order, and PopupDismissTask, which removes the dim layer added here.
 */
package com.fenbeza.ui;

import android.view.animation.DecelerateInterpolator;

import android.content.Context;
import android.os.Build;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.fenbeza.portal.view.Combobox;

import java.util.ArrayList;
import android.support.v4.content.ContextCompat;

public final class ComboboxClickListener implements View.OnClickListener {
    public ComboboxClickListener(Combobox combobox) { this.combobox = combobox; }

    @Override
    public final void onClick(View v) {
        InputMethodManager inputMethodManager = (InputMethodManager)combobox.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // When this call reports that the keyboard was hidden, the click only closes the keyboard
        // and the popup opens on a later click.
        if (!inputMethodManager.hideSoftInputFromWindow(combobox.getApplicationWindowToken(), 0)) {
            combobox.popup = new ComboboxPopup(combobox);
            combobox.popup.adapter = combobox.dropdown;
            combobox.popup.adapter.listener = new ComboboxPopupSelectListener(combobox.popup);
            View content = LayoutInflater.from(combobox.popup.anchor.getContext()).inflate(LayoutIds.portal_combobox_popup, null);
            combobox.popup.cardContainer = (FrameLayout)content;
            combobox.popup.card = (CardView)content.findViewById(ViewIds.popup_card);
            combobox.popup.card.setCardElevation(0);
            combobox.popup.card.setPadding(0, 0, 0, 0);
            combobox.popup.list = (ListView)content.findViewById(ViewIds.popup_list);
            combobox.popup.list.setAdapter(combobox.popup.adapter);
            // From API 21 the card gets margins equal to the popup paddings; getContentHeight
            // subtracts the same vertical padding on those versions.
            if (Build.VERSION.SDK_INT >= 21)
                ((ViewGroup.MarginLayoutParams)combobox.popup.card.getLayoutParams()).setMargins(combobox.popup.horizontalPadding, combobox.popup.verticalPadding, combobox.popup.horizontalPadding, combobox.popup.verticalPadding);
            combobox.popup.setContentView(content);
            combobox.popup.selectionListener = new ComboboxItemSelectListener(combobox);
            combobox.popup.setOnDismissListener(new ComboboxDismissListener(combobox));

            ComboboxPopup popup = combobox.popup;
            // Position of the selected key's value in the display list. The reordering further
            // down removes this index, so that value must be present in items.
            int selectedPosition = combobox.items.indexOf(combobox.options.get(combobox.selectedKey));

            // full-window layer that closes the popup when touched
            popup.decorView = (ViewGroup)popup.anchor.getRootView();
            popup.dimView = new View(popup.anchor.getContext());
            popup.dimView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            popup.dimView.setClickable(true);
            popup.dimView.setOnTouchListener(new PopupOutsideTouchListener(popup));
            popup.decorView.addView(popup.dimView);
            // Rows copy the anchor's height and text size so each row lines up with the field.
            popup.adapter.itemHeight = popup.anchor.getHeight();
            popup.adapter.textSize = popup.anchor.getTextSize();

            // On API 16 to 20 the popup is widened by 2 dp here and shifted left by 1 dp further
            // down.
            int widthCompensation = Build.VERSION.SDK_INT < 21 && Build.VERSION.SDK_INT >= 16 ? ViewUtils2.dpToPx(2) : 0;
            int desiredWidth = popup.anchor.getWidth() + popup.horizontalPadding * 2 + widthCompensation;
            int[] location = new int[2];
            popup.anchor.getLocationOnScreen(location);
            // Uses the longer display side. Example: anchor width 300, padding 18 and no
            // compensation give a desired width of 336. On a 1080 by 1920 display with the anchor
            // at x 100, the available width is 1920 - 100 + 18 = 1838, so the width is 336.
            int availableWidth = Math.max(popup.anchor.getResources().getDisplayMetrics().widthPixels,
                    popup.anchor.getResources().getDisplayMetrics().heightPixels) - location[0] + popup.horizontalPadding;
            popup.setWidth(availableWidth >= desiredWidth ? desiredWidth : availableWidth);

            int[] anchorLocation = new int[2];
            popup.anchor.getLocationOnScreen(anchorLocation);
            int anchorHeight = popup.anchor.getHeight();
            int popupTop = anchorLocation[1] - popup.verticalPadding;
            // starts as the space from the screen top to the anchor's bottom edge, then becomes the popup height
            int popupHeight = anchorLocation[1] + anchorHeight + popup.verticalPadding;
            int anchorCenterY = anchorLocation[1] + anchorHeight / 2;
            // Example: 5 rows of height 100 with vertical padding 18 give 536. With the anchor at
            // y 400, popupTop is 382. The shorter screen side of 1080 leaves 698, so the list fits
            // below: gravity 6, height 534.
            int contentHeight = popup.adapter.getCount() * anchorHeight + popup.verticalPadding * 2;
            int screenSize = Math.min(popup.anchor.getResources().getDisplayMetrics().heightPixels,
                    popup.anchor.getResources().getDisplayMetrics().widthPixels);
            // gravity bits: 1 = grows upwards, 2 = grows downwards, 4 = whole list fits, 8 = list is clipped
            if (contentHeight <= screenSize - popupTop) {
                popup.gravity = 6;
                popupHeight = contentHeight - 2;
            } else if (contentHeight <= popupHeight) {
                popup.gravity = 5;
                popupHeight = contentHeight - 3;
            } else {
                popup.gravity = 8;
                int halfScreen = screenSize / 2;
                // The anchor centre is compared with half the shorter screen side plus half a row.
                // If it is at or above that line, the clipped list runs from popupTop to that
                // screen size. Otherwise it keeps the height from the screen top to the anchor
                // bottom plus padding.
                if (anchorCenterY <= anchorHeight / 2 + halfScreen) {
                    popup.gravity |= 2;
                    popupHeight = screenSize - popupTop;
                } else {
                    popup.gravity |= 1;
                }
            }
            popup.setHeight(popupHeight);

            int[] showLocation = new int[2];
            popup.anchor.getLocationOnScreen(showLocation);
            int xCompensation = Build.VERSION.SDK_INT < 21 && Build.VERSION.SDK_INT >= 16 ? ViewUtils2.dpToPx(1) : 0;
            int popupX = showLocation[0] - popup.horizontalPadding - xCompensation;
            int anchorBottom = popup.anchor.getHeight() + showLocation[1];
            int[] topLocation = new int[2];
            popup.anchor.getLocationOnScreen(topLocation);
            int anchorTopY = topLocation[1];
            int itemHeight = popup.anchor.getHeight();
            int rowsHeight = popup.adapter.getCount() * itemHeight;
            int listHeight = popup.verticalPadding * 2 + rowsHeight;
            int shadowCompensation;
            if (Build.VERSION.SDK_INT < 21 && Build.VERSION.SDK_INT >= 16) {
                shadowCompensation = ViewUtils2.dpToPx(2);
            } else {
                shadowCompensation = 0;
            }
            int offsetY;
            // For a downward list the offset puts the popup top at the anchor top minus padding.
            // In the example above, with anchorBottom 500, the offset is -118, so the top lands at
            // 382, which is popupTop. For an upward list that fits, the popup bottom lands at
            // anchorBottom plus the padding: anchorBottom 900, padding 18 and list height 536 give
            // y 385 and height 533.
            if ((popup.gravity & 2) != 0) {
                offsetY = -itemHeight - popup.verticalPadding - shadowCompensation;
            } else if ((popup.gravity & 1) != 0) {
                if ((popup.gravity & 4) != 0) {
                    offsetY = shadowCompensation + (popup.verticalPadding - listHeight + 3);
                } else if ((popup.gravity & 8) != 0) {
                    // anchorBottom minus one row height equals the anchor top, so this places the
                    // popup's top at screen y 0.
                    offsetY = -itemHeight - anchorTopY;
                } else {
                    offsetY = 0;
                }
            } else {
                offsetY = 0;
            }
            popup.showAtLocation(popup.anchor, 0, popupX, offsetY + anchorBottom);

            // Scrolling stays off until setCardHeight reaches the full content height.
            // listTopPadding is the base that setCardTop adds its value to.
            popup.list.setVerticalScrollBarEnabled(false);
            popup.listTopPadding = popup.cardContainer.getPaddingTop();
            ArrayList<PropertyValue> values = new ArrayList<>();
            // These names match setCardElevation, setCardHeight and setCardTop in ComboboxPopup.
            // Elevation goes from 0 to shadowPadding, and the card grows from one row to the
            // content height. For upward lists the top padding shrinks to 0, so the card opens
            // from the end next to the anchor.
            values.add(PropertyValue.ofFloat("cardElevation", new float[]{0, 1}));
            values.add(PropertyValue.ofInt("cardHeight", new int[]{popup.anchor.getHeight(), popup.getContentHeight()}));
            if ((popup.gravity & 1) != 0) {
                values.add(PropertyValue.ofInt("cardTop",
                        new int[]{popup.getHeight()
                        - (Build.VERSION.SDK_INT >= 21 ? popup.anchor.getHeight() + popup.verticalPadding * 2 : popup.anchor.getHeight()), 0}));
            }
            PropertyAnimator animation = PropertyAnimator.with(popup, values.toArray(new PropertyValue[0]));
            animation.setInterpolator(new DecelerateInterpolator());
            animation.start();

            // move the selected item next to the anchor and highlight it
            ListView list = popup.list;
            ComboboxAdapter adapter = popup.adapter;
            int gravity = popup.gravity;
            // Example: items A, B, C with B selected become B, A, C for a downward list
            // (selectedIndex 0) or A, C, B for an upward one (selectedIndex 2). In each case the
            // selected row sits over the field.
            String selectedText = adapter.items.remove(selectedPosition);
            if ((gravity & 2) != 0) {
                adapter.items.addFirst(selectedText);
                adapter.selectedIndex = 0;
            } else if ((gravity & 1) != 0) {
                adapter.items.addLast(selectedText);
                adapter.selectedIndex = adapter.items.size() - 1;
            }
            list.setSelection(adapter.selectedIndex);
            // The field takes the card colour while the popup is open; ComboboxDismissListener
            // puts the default background back.
            combobox.setBackgroundColor(ContextCompat.getColor(combobox.getContext(), ColorRes.colPrimCard));
        }
    }

    private final Combobox combobox;
}
