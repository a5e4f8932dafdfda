/*
 * A predicate matching the SidebarItem whose view is the very same instance as the captured one
 * (identity, not equals); an item without a view matches only a null view.
 */
package com.fenbeza.ui;

import android.view.View;
import java.util.function.Predicate;

final class ItemViewPredicate<T> implements Predicate {

  final View view;

  @Override
  public final boolean test(Object object) {
    View view = (View)((SidebarItem)object).itemViewOptional().orElse(null);
    return view == this.view;
  }

  ItemViewPredicate(View view) {
    this.view = view;
  }
}
