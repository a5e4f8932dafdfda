/*
 * Builds the rows of a table. Each row tag creates a TableRowView that uses the table's columns,
 * and every finished row view comes back through addChildView. There the row's cells get spacers
 * placed around them, the row's height and weight are set, and the row is kept in rowViews.
 * TableView2 adds these rows to its own view later, so attachView here does nothing, and the
 * container is taken from the table's view.
 */
package com.fenbeza.ui;

import com.fenbeza.platform.R;
import android.support.v4.widget.Space;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.fenbeza.portal.view.LeftToRightFlexbox;
import com.fenbeza.portal.view.LeftToRightFlexbox$LayoutParams;
import com.fenbeza.portal.view.Row;

import java.util.ArrayList;
import java.util.List;

final class RowsView extends ContainerWidget {
    final List<ViewGroup> rowViews = new ArrayList<>();
    DimensionSpec rowHeight;
    DimensionSpec headerHeight;
    DimensionSpec spaceWidth;
    ArrayList<ColumnSpec> rowsColumns;
    int rowWeightOrder;
    private ContainerWidget tableView;

    RowsView(TagBuilderContext context, ContainerWidget parentWidget) {
        super(context, parentWidget);
        tableView = parentWidget;

        layoutId = R.layout.portal_flexbox;
    }

    @Override
    public void onTagStart(String name) {
        if (!name.equals("row")) {
            throw new IllegalArgumentException("not supported tag " + name + " in <Rows>");
        }
        new TableRowView(context, this, rowsColumns);
    }

    @Override
    void afterInflate() {
        // Children resolve into the table's own view, not into a view of this widget.
        container = (ViewGroup) tableView.view;
    }

    @Override
    protected void refresh() {
    }

    @Override
    protected void bindChild(ViewTagBuilder child) {
    }

    @Override
    void onViewReady() {
    }

    @Override
    void attachView(View view, LayoutSpec s) {
    }

    @Override
    void addChildView(View rawView) {
        Row rowView = (Row) rawView;

        ArrayList<View> cellViews = new ArrayList<>();
        // The cells are copied out first so the row can be emptied and rebuilt with a spacer
        // before each cell.
        for (int n = 0; n < rowView.getChildCount(); ++n) {
            cellViews.add(rowView.getChildAt(n));
        }
        rowView.removeAllViews();
        for (View cell : cellViews) {
            addSpacer(rowView);
            rowView.addView(cell);
        }
        // A trailing spacer: n cells get n+1 spacers, which matches the n+1 margins counted in the
        // table's columnMargin.
        addSpacer(rowView);

        // Receives the table's columnMargin total, the margins plus the column widths.
        rowView.preferredSize = rowWeightOrder;

        // The first row added is the header, so it takes headerHeight; every later row takes
        // rowHeight. Both resolve against the page height.
        int rowHeight = rowViews.isEmpty() ? this.headerHeight.resolve(context.getPageHeight()) : this.rowHeight.resolve(context.getPageHeight());
        LinearLayout.LayoutParams rowParams = (LinearLayout.LayoutParams) rowView.getLayoutParams();
        rowParams.height = rowHeight;
        // The weight comes from rowHeight even for the header row.
        rowParams.weight = this.rowHeight.weight;
        rowParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        rowViews.add(rowView);
    }

    private void addSpacer(Row rowView) {
        // When spaceWidth is null, no spacers are added.
        if (spaceWidth != null) {
            int layout = R.layout.portal_table_margin;
            Space cellSpacer = (Space) context.inflater.inflate(layout, rowView, false);
            LeftToRightFlexbox$LayoutParams frameParams = new LeftToRightFlexbox$LayoutParams(cellSpacer.getLayoutParams());
            cellSpacer.setLayoutParams(frameParams);
            frameParams.setFlexGrow(spaceWidth.weight);
            // A spacer gets the margin's grow weight and its width resolved against the page
            // width, the same way a cell frame is sized.
            frameParams.width = spaceWidth.resolve(context.getPageWidth());
            rowView.addView(cellSpacer);
        }
    }
}
