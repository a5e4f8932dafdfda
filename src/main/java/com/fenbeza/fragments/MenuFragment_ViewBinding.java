/*
 * Binds a MenuFragment to its layout. It assigns the title label, both shaders and the root view,
 * and gives the two shaders and the close button a separate MenuCloseClickListener each, which the
 * descriptions tie to onCloseButtonClick. unbind clears the fragment's fields and detaches those
 * listeners through the binding's own references, throwing if called twice.
 */
package com.fenbeza.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbeza.internal.MenuCloseClickListener;
import com.fenbeza.platform.R;
import com.fenbeza.view.VerticalLabelView;

public class MenuFragment_ViewBinding<T extends MenuFragment> implements Unbinder {
  protected T target;

  private View menuShader1View;
  private View menuShader2View;
  private View closeButtonView;

  public MenuFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.menuTitle = Utils.findRequiredViewAsType(source, R.id.menu_title_text, "field 'menuTitle'", VerticalLabelView.class);
    view = Utils.findRequiredView(source, R.id.menu_shader1, "field 'menuShader' and method 'onCloseButtonClick'");
    target.menuShader = view;
    menuShader1View = view;
    view.setOnClickListener(new MenuCloseClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.menu_shader2, "field 'menuShader2' and method 'onCloseButtonClick'");
    target.menuShader2 = view;
    menuShader2View = view;
    view.setOnClickListener(new MenuCloseClickListener(this, target));
    target.menuRootView = Utils.findRequiredView(source, R.id.menu_root, "field 'menuRootView'");
    // The close button has no field in the fragment, so the binding holds the only reference that
    // unbind can use to detach its listener.
    view = Utils.findRequiredView(source, R.id.menu_close_button, "method 'onCloseButtonClick'");
    closeButtonView = view;
    view.setOnClickListener(new MenuCloseClickListener(this, target));
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.menuTitle = null;
    target.menuShader = null;
    target.menuShader2 = null;
    target.menuRootView = null;

    // Listeners are removed through the binding's references because the fragment's menuShader and
    // menuShader2 fields were nulled just above.
    menuShader1View.setOnClickListener(null);
    menuShader1View = null;
    menuShader2View.setOnClickListener(null);
    menuShader2View = null;
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;

    this.target = null;
  }
}
