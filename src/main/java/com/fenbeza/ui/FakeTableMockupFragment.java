/*
 * Fragment that inflates the fake_table_mockup layout and gives its fake_table_view a table
 * background built from the default table size's images. The size comes from the integer resource
 * table_size_default, used as an index into TableSize.values(). The metrics for that size supply
 * tableImages, and TableBackgroundHelper builds the drawable from them with a fixed color value.
 */
package com.fenbeza.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenbeza.platform.R;
import com.fenbeza.view.table.metrics.TableSize;
import kotlin.jvm.internal.Intrinsics;

public final class FakeTableMockupFragment extends EngineFragment {
   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      // attachToRoot is false because the container only supplies layout params; the fragment
      // system adds the returned view itself.
      View view = inflater.inflate(R.layout.fake_table_mockup, container, false);
      View tableView = ViewUtils3.find(view, R.id.fake_table_view);
      Context context = view.getContext();
      TableMetricsFactory factory = TableMetrics.factory;
      Context sizeContext = view.getContext();
      Intrinsics.checkNotNullExpressionValue(sizeContext, "context");
      Intrinsics.checkNotNullParameter(sizeContext, "context");
      TableSizeCompanion sizeCompanion = TableSize.sentinel;
      Intrinsics.checkNotNullParameter(sizeContext, "context");
      // The integer resource must be a valid TableSize ordinal, or the array index throws
      // ArrayIndexOutOfBoundsException; for example, a value of 1 picks the second constant.
      ViewCompat.setBackground(tableView, TableBackgroundHelper.getTableBackground(context, TableMetricsFactory.forSize(TableSize.values()[sizeContext.getResources().getInteger(R.integer.table_size_default)]).tableImages, -8512768));
      return view;
   }
}
