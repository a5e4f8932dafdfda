/*
 * Connects a SocialsPanel to its layout. The constructor finds each required view under the source
 * root, stores it in the panel's fields and attaches listeners to the three checkboxes and three
 * icons, and unbind reverses all of this. The binding keeps its own references to the views that
 * carry listeners, so unbind can detach them after the panel's fields are nulled. Construction
 * must finish before any panel method reads a bound field, and unbind may run only once.
 */
package com.fenbeza.controller.viewcontrollers;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbeza.internal.FacebookCheckListener;
import com.fenbeza.internal.FacebookPicLongClick;
import com.fenbeza.internal.TwitterCheckListener;
import com.fenbeza.internal.TwitterPicLongClick;
import com.fenbeza.internal.VkCheckListener;
import com.fenbeza.internal.VkPicLongClick;
import com.fenbeza.platform.R;

public class SocialsPanel_ViewBinding<T extends SocialsPanel> implements Unbinder {
  /**
   * Set by the constructor and cleared at the end of unbind; a null value marks the binding as
   * already released.
   */
  protected T target;

  /**
   * Private copies of the views that carry listeners, kept apart from the panel's fields so that
   * detaching them does not depend on the panel's state.
   */
  private View fbCheckView;
  private View twCheckView;
  private View vkCheckView;
  private View fbImageView;
  private View twImageView;
  private View vkImageView;

  public SocialsPanel_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description in its message when the id is absent from the
    // layout, so a layout missing any of these views breaks construction instead of leaving a null
    // field.
    view = Utils.findRequiredView(source, R.id.socials_fb_check, "field 'fbCheck' and method 'onCheckedChanged'");
    // castView checks the type of the found view and fails with the description when it is not a
    // CheckBox; the view is then cast to CompoundButton to take a checked-change listener built
    // from this binding and the panel.
    target.fbCheck = Utils.castView(view, R.id.socials_fb_check, "field 'fbCheck'", CheckBox.class);
    fbCheckView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new FacebookCheckListener(this, target));
    view = Utils.findRequiredView(source, R.id.socials_twitter_check, "field 'twCheck' and method 'onCheckedChanged'");
    target.twCheck = Utils.castView(view, R.id.socials_twitter_check, "field 'twCheck'", CheckBox.class);
    twCheckView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new TwitterCheckListener(this, target));
    view = Utils.findRequiredView(source, R.id.socials_vk_check, "field 'vkCheck' and method 'onCheckedChanged'");
    target.vkCheck = Utils.castView(view, R.id.socials_vk_check, "field 'vkCheck'", CheckBox.class);
    vkCheckView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new VkCheckListener(this, target));
    // Each icon gets its own long-press listener object built from this binding and the panel; the
    // description pairs all three icons with the disconnect method.
    view = Utils.findRequiredView(source, R.id.socials_fb_pic, "field 'fbImage' and method 'disconnect'");
    target.fbImage = Utils.castView(view, R.id.socials_fb_pic, "field 'fbImage'", ImageView.class);
    fbImageView = view;
    view.setOnLongClickListener(new FacebookPicLongClick(this, target));
    view = Utils.findRequiredView(source, R.id.socials_twitter_pic, "field 'twImage' and method 'disconnect'");
    target.twImage = Utils.castView(view, R.id.socials_twitter_pic, "field 'twImage'", ImageView.class);
    twImageView = view;
    view.setOnLongClickListener(new TwitterPicLongClick(this, target));
    view = Utils.findRequiredView(source, R.id.socials_vk_pic, "field 'vkImage' and method 'disconnect'");
    target.vkImage = Utils.castView(view, R.id.socials_vk_pic, "field 'vkImage'", ImageView.class);
    vkImageView = view;
    view.setOnLongClickListener(new VkPicLongClick(this, target));
    // Connect controls and wait views get no listeners here; the panel's constructor attaches the
    // connect clicks itself.
    target.fbConnect = Utils.findRequiredView(source, R.id.socials_fb_connect, "field 'fbConnect'");
    target.twConnect = Utils.findRequiredView(source, R.id.socials_twitter_connect, "field 'twConnect'");
    target.vkConnect = Utils.findRequiredView(source, R.id.socials_vk_connect, "field 'vkConnect'");
    target.fbWait = Utils.findRequiredView(source, R.id.socials_fb_wait, "field 'fbWait'");
    target.twWait = Utils.findRequiredView(source, R.id.socials_twitter_wait, "field 'twWait'");
    target.vkWait = Utils.findRequiredView(source, R.id.socials_vk_wait, "field 'vkWait'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The panel's references are dropped so that the panel no longer holds these views.
    target.fbCheck = null;
    target.twCheck = null;
    target.vkCheck = null;
    target.fbImage = null;
    target.twImage = null;
    target.vkImage = null;
    target.fbConnect = null;
    target.twConnect = null;
    target.vkConnect = null;
    target.fbWait = null;
    target.twWait = null;
    target.vkWait = null;

    ((CompoundButton) fbCheckView).setOnCheckedChangeListener(null);
    // Each reference is dropped only after the line before it has detached the listener, because
    // the view cannot be reached any other way once its reference is gone.
    fbCheckView = null;
    ((CompoundButton) twCheckView).setOnCheckedChangeListener(null);
    twCheckView = null;
    ((CompoundButton) vkCheckView).setOnCheckedChangeListener(null);
    vkCheckView = null;
    // Icon long-press listeners are removed the same way, each detached before its reference is
    // cleared.
    fbImageView.setOnLongClickListener(null);
    fbImageView = null;
    twImageView.setOnLongClickListener(null);
    twImageView = null;
    vkImageView.setOnLongClickListener(null);
    vkImageView = null;

    // Clearing target last makes any later unbind hit the check at the top.
    this.target = null;
  }
}
