/*
 * Lists the combobox option texts over the same LinkedList it keeps as items, so reordering items
 * changes the rows directly. Each row takes the anchor's height and text size once they are set.
 * The row at selectedIndex gets the accent colour and the others the other text colour. A click on
 * a row reaches listener with that row's position.
 */
package com.fenbeza.ui;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;


import java.util.LinkedList;
import android.support.v4.content.ContextCompat;

public final class ComboboxAdapter extends ArrayAdapter<String> {
    public ComboboxAdapter(Context context, LinkedList<String> values) {
        super(context, LayoutIds.portal_combobox_item, values);
        this.items = values;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        TextView itemView = (TextView)super.getView(position, convertView, parent);
        ViewGroup.LayoutParams itemLayout = itemView.getLayoutParams();
        // Zero means the value is not set yet, so the row keeps its layout's height or text size.
        if (itemHeight != 0) itemLayout.height = itemHeight;
        if (textSize != 0) itemView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        itemView.setTextColor(ContextCompat.getColor(getContext(), position == selectedIndex ? ColorRes.colAccent : ColorRes.colPrimText87));
        // listener must be set before a row is clicked; ComboboxClickListener sets it when it
        // opens the popup.
        itemView.setOnClickListener(new ComboboxItemClickListener(this, position));
        return itemView;
    }

    int itemHeight, selectedIndex = 0;
    float textSize;
    LinkedList<String> items;
    PopupItemListener listener;
}
