/*
 * A shared, stateless consumer that hides the View it is given by setting it GONE (8); an argument
 * of any other type throws ClassCastException.
 */
package com.fenbeza.ui;

import android.view.View;
import java.util.function.Consumer;

public final class HideViewConsumer<T> implements Consumer {
  public static final HideViewConsumer INSTANCE = new HideViewConsumer();

  @Override
  public final void accept(Object object) {
    View view = (View)object;
    view.setVisibility(8);
  }

  HideViewConsumer() {
  }
}
