/*
 * Connects a SidebarFragment to its inflated layout. The constructor finds each required view
 * under the source root, assigns it to the fragment's fields, and gives five of the views click
 * listeners built from this binding and the fragment. unbind nulls the fragment's eight view
 * fields, then detaches the five listeners through the binding's own view references and clears
 * its target, so a second call throws.
 */
package com.fenbeza.fragments;

import android.support.v7.widget.LinearLayoutCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbeza.internal.LobbyItemClickListener;
import com.fenbeza.internal.MenuButtonClickListener;
import com.fenbeza.internal.QuickstartItemClickListener;
import com.fenbeza.internal.SidebarOptionsButtonClickListener;
import com.fenbeza.internal.SidebarOptionsItemClickListener;
import com.fenbeza.platform.R;

public class SidebarFragment_ViewBinding<T extends SidebarFragment> implements Unbinder {
  protected T target;

  /**
   * The binding's own references to the five clickable views, kept so unbind can detach their
   * listeners after the fragment's fields are cleared.
   */
  private View lobbyItemView;
  private View quickstartItemView;
  private View optionsItemView;
  private View menuButtonView;
  private View optionsButtonView;

  public SidebarFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds the view and checks its type in one step, and fails with the
    // description when the id is missing or the type is wrong.
    target.itemsContainer = Utils.findRequiredViewAsType(source, R.id.sidebar_items_container, "field 'itemsContainer'", LinearLayoutCompat.class);
    target.scroller = Utils.findRequiredViewAsType(source, R.id.sidebar_scroll, "field 'scroller'", ScrollView.class);
    // The scroll arrow is bound as a plain View with no listener attached here.
    target.scrollArrow = Utils.findRequiredView(source, R.id.sb_scroll_more_button, "field 'scrollArrow'");
    // The lobby and quickstart items are stored untyped; the description sends both to
    // onItemClick, each through its own listener class.
    view = Utils.findRequiredView(source, R.id.sidebar_lobby_item, "field 'lobbyItem' and method 'onItemClick'");
    target.lobbyItem = view;
    lobbyItemView = view;
    view.setOnClickListener(new LobbyItemClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.sidebar_quickstart_item, "field 'quickstartItem' and method 'onItemClick'");
    target.quickstartItem = view;
    quickstartItemView = view;
    view.setOnClickListener(new QuickstartItemClickListener(this, target));
    // The options item and the options button are both described as handled by onOptionsClick but
    // use separate listener classes.
    view = Utils.findRequiredView(source, R.id.sidebar_options_item, "field 'optionsItem' and method 'onOptionsClick'");
    target.optionsItem = Utils.castView(view, R.id.sidebar_options_item, "field 'optionsItem'", ViewGroup.class);
    optionsItemView = view;
    view.setOnClickListener(new SidebarOptionsItemClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.menu_button, "field 'menuButton' and method 'onMenuClick'");
    target.menuButton = Utils.castView(view, R.id.menu_button, "field 'menuButton'", Button.class);
    menuButtonView = view;
    view.setOnClickListener(new MenuButtonClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.sb_options_button, "field 'optionsButton' and method 'onOptionsClick'");
    target.optionsButton = Utils.castView(view, R.id.sb_options_button, "field 'optionsButton'", ImageButton.class);
    optionsButtonView = view;
    view.setOnClickListener(new SidebarOptionsButtonClickListener(this, target));
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind after the first one has cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemsContainer = null;
    target.scroller = null;
    target.scrollArrow = null;
    target.lobbyItem = null;
    target.quickstartItem = null;
    target.optionsItem = null;
    target.menuButton = null;
    target.optionsButton = null;

    // Each listener is removed before its reference is dropped, since that reference is the only
    // way unbind reaches the view.
    lobbyItemView.setOnClickListener(null);
    lobbyItemView = null;
    quickstartItemView.setOnClickListener(null);
    quickstartItemView = null;
    optionsItemView.setOnClickListener(null);
    optionsItemView = null;
    menuButtonView.setOnClickListener(null);
    menuButtonView = null;
    optionsButtonView.setOnClickListener(null);
    optionsButtonView = null;

    this.target = null;
  }
}
