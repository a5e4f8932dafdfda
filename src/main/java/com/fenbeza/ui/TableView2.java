/*
 * Builds a table from a columns block and a rows block. Attribute setters store the raw margin and
 * height text, a ColumnsParser fills columnSpecs and columnMargin, and a RowsView receives the
 * parsed heights, the spacer width and the columns. RowsView copies columnSpecs when it is
 * created, so columns must be parsed before rows. On the end tag, the collected row views are
 * added with a Separator before every row but the first.
 */
package com.fenbeza.ui;

import com.fenbeza.platform.R;
import android.view.View;
import android.view.ViewGroup;

import com.fenbeza.portal.view.Separator;

import java.util.ArrayList;

final class TableView2 extends ContainerWidget {
    String headerHeightValue;
    /**
     * Defaults given as dimension text: rows are 48 and margins are 24.
     */
    String rowHeightValue = "48";
    String columnMarginValue = "24";
    @SuppressWarnings("WeakerAccess")
    ArrayList<ColumnSpec> columnSpecs;
    @SuppressWarnings("WeakerAccess")
    int columnMargin;
    private View[] rowViews;

    TableView2(TagBuilderContext context, ContainerWidget parentWidget) {
        super(context, parentWidget);
        layoutId = R.layout.portal_table;

        putAttribute("columnMargin", new ColumnMarginSetter(this));
        putAttribute("rowHeight", new RowHeightSetter(this));
        putAttribute("headerHeight", new HeaderHeightSetter(this));
    }

    @Override
    void onViewReady() {
        // With no headerHeight attribute, the header uses the row height.
        if (headerHeightValue == null) {
            headerHeightValue = rowHeightValue;
        }
    }

    @Override
    public void onTagStart(String name) {
        switch (name) {
            case "columns":
                context.pushHandler(new ColumnsParser(new ColumnsFinisher(this), context.getPageWidth()));
                break;

            case "rows":
                RowsView rows = new RowsView(context, this);
                rows.rowHeight = DimensionSpec.parse(rowHeightValue);
                rows.headerHeight = DimensionSpec.parse(headerHeightValue);
                rows.spaceWidth = DimensionSpec.parse(columnMarginValue);
                rows.rowsColumns = columnSpecs;
                // rowWeightOrder receives the margin-plus-width total computed by ColumnsFinisher.
                rows.rowWeightOrder = columnMargin;
                break;

            default:
                throw new IllegalArgumentException("not supported attribute " + name + " in <Table>");
        }
    }

    @Override
    public void onTagEnd() throws Throwable {
        super.onTagEnd();

        for (View rowView : rowViews) {
            // A separator is added only once the container already has a child, so none comes
            // before the first row.
            if (((ViewGroup) view).getChildCount() > 0) {
                addChildView(new Separator(view.getContext()));
            }
            addChildView(rowView);
        }
    }

    @Override
    protected void bindChild(ViewTagBuilder child) {
    }

    @Override
    void attachChild(ViewTagBuilder child) {
        RowsView rows = (RowsView) child;
        // A copy of the rows' views, which onTagEnd adds to this container.
        rowViews = new View[rows.rowViews.size()];
        for (int n = 0; n < rowViews.length; ++n)
            rowViews[n] = rows.rowViews.get(n);
    }

    @Override
    void afterInflate() {
        // The table's view is the container that RowsView also adds into.
        container = (ViewGroup) view;
    }

    @Override
    void attachView(View view, LayoutSpec s) {
    }

    @Override
    protected void refresh() {
    }
}
