/*
 * Lays out one table row. Each child cell is wrapped in a FrameLayout sized by its column's width
 * spec, the cell is aligned by the column's gravity and spaced by its own margins, and the frame
 * is added to the row. cellIndex tracks which column the next child fills, so children must arrive
 * in column order and may not outnumber the columns.
 */
package com.fenbeza.ui;

import com.fenbeza.platform.R;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fenbeza.portal.view.LeftToRightFlexbox;
import com.fenbeza.portal.view.LeftToRightFlexbox$LayoutParams;

import java.util.ArrayList;

final class TableRowView extends BaseRowView {
    private ArrayList<ColumnSpec> columns;
    private int cellIndex = 0;

    TableRowView(TagBuilderContext context, ContainerWidget parent, ArrayList<ColumnSpec> columns) {
        super(context, parent);
        layoutId = R.layout.portal_table_row;

        this.columns = columns;
    }

    @Override
    void attachChild(ViewTagBuilder child) {
        View cellView = child.view;

        // A row with more cells than columns fails at this lookup.
        DimensionSpec width = columns.get(cellIndex).getWidth();
        ColumnSpec column = columns.get(cellIndex);
        // With no columnAlign the cell goes to the start, centered vertically.
        int gravity = column.columnAlign == null ? column.gravityStart : ColumnSpec.gravityOf(column.columnAlign);

        // The cell's margins resolve against the page size and become the cell's margins inside
        // the frame.
        Rect margin = child.spacing.getMarginRect(context.getPageWidth(), context.getPageHeight());

        // cell in flexbox container needs frame container with proper layout params (weight and width)
        FrameLayout frame = new FrameLayout(view.getContext());
        // The params are copied from the row view's own layout params, then given the column's
        // grow weight and resolved width.
        LeftToRightFlexbox$LayoutParams frameParams = new LeftToRightFlexbox$LayoutParams(view.getLayoutParams());
        frame.setLayoutParams(frameParams);
        frameParams.setFlexGrow(width.weight);
        frameParams.width = width.resolve(context.getPageWidth());

        if (cellView instanceof TextView) {
            ((TextView) cellView).setSingleLine();
            ((TextView) cellView).setEllipsize(TextUtils.TruncateAt.END);
        }

        frame.addView(cellView);

        FrameLayout.LayoutParams cellParams = (FrameLayout.LayoutParams) cellView.getLayoutParams();
        cellParams.gravity = gravity;
        cellParams.leftMargin = margin.left;
        cellParams.topMargin = margin.top;
        cellParams.rightMargin = margin.right;
        cellParams.bottomMargin = margin.bottom;

        if (child.spacing.width.weight > 0) // cell width is weighted - so we take all frame width
            cellParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        else
            cellParams.width = child.spacing.width.resolve(context.getPageWidth());

        // The frame goes into the row, not the bare cell; RowsView later places spacers around the
        // frames.
        super.addChildView(frame);

        // Moves on to the next column for the next child.
        ++cellIndex;
    }
}
