/*
 * Lists the buy-ins of the tables that pass TableGameTypeFilter for the fragment's TableSelector.
 * TableBuyinExtractor's results are flattened into one list and duplicates are dropped, and this
 * is recomputed on every call.
 */
package com.fenbeza.ui;

import com.fenbeza.fragments.quickstart.SngQuickFilterFragment;

import java.util.List;
import java.util.stream.Collectors;

public final class SngBuyinsSource implements IdListSource {
   private final SngQuickFilterFragment fragment;

   @Override
   public final List getIds() {
      TableSelector model = this.fragment.filterModel;
      return (List) OptionalChain.of(model.tables).filter(new TableGameTypeFilter(model)).map(TableBuyinExtractor.INSTANCE).flatten().distinct().collect(Collectors.toList());
   }

   public SngBuyinsSource(SngQuickFilterFragment fragment) {
      this.fragment = fragment;
   }
}
