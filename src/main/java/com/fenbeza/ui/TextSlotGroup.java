/*
 * Groups a root view with an ordered list of text views and fills them from arrays of texts and
 * typefaces. Slots that get a text are reset and shown, the remaining slots are hidden and
 * blanked, and the root is then made visible. clearAnimations stops any running animation on every
 * slot and on the root.
 */
package com.fenbeza.ui;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public class TextSlotGroup {

  final View root;
  public final long id;

  final List<TextView> views;

  final boolean hideAnimated;

  private final String tag;

  public TextSlotGroup(View view, long groupId, boolean hideAnimated, TextView[] iitems, String tag)
  {
    super();
    Intrinsics.checkNotNullParameter(view, "root");
    Intrinsics.checkNotNullParameter(iitems, "iitems");
    Intrinsics.checkNotNullParameter(tag, "tag");
    this.root = view;
    this.id = groupId;
    this.hideAnimated = hideAnimated;
    this.tag = tag;

    List list;
    // The array is copied before it is wrapped, so the list shares no storage with iitems and
    // later changes to the caller's array don't reach it; an empty array gives an empty ArrayList.
    TextView[] items = (TextView[])Arrays.copyOf(iitems, iitems.length);
    Intrinsics.checkNotNullParameter(items, "elements");
    if (items.length == 0)
      list = (List)new ArrayList();
    else {
      Object asList = (List)Arrays.asList((Object[])items);
      list = (List)new ArrayList((Collection)asList);
    }

    this.views = list;
  }

  /**
   * The slot index matches the array index: with three views and two texts, slots 0 and 1 show
   * texts[0] and texts[1], and slot 2 is hidden. typefaces must be at least as long as the part of
   * texts that is shown, or an ArrayIndexOutOfBoundsException is thrown.
   */
  public final void showTexts(CharSequence[] texts, Typeface[] typefaces)
  {
    Intrinsics.checkNotNullParameter(texts, "texts");
    Intrinsics.checkNotNullParameter(typefaces, "typefaces");
    int itemTexts = this.views.size();

    for (int index = 0; index < itemTexts; ++index)
    {
      TextView item = this.views.get(index);
      if (index >= texts.length)
      {
        item.setVisibility(8);
        item.setText((CharSequence)"");
        item.clearAnimation();
      }
      else
      {
        // Scale and alpha are reset to 1, so a slot left part-way through an animation appears at
        // full size and opacity.
        AlphaUtils.setScaleX((View)item, 1.0F);
        AlphaUtils.setScaleY((View)item, 1.0F);
        AlphaUtils.setAlpha((View)item, 1.0F);
        item.setVisibility(0);
        item.setText(texts[index]);
        item.setTypeface(typefaces[index]);
      }
    }
    this.root.setVisibility(0);
  }

  @Override
  public String toString() {
    return super.toString();
  }

  public final void clearAnimations() {
    Iterator iterator = this.views.iterator();

    while(iterator.hasNext()) {
      Object object = iterator.next();
      ((TextView)object).clearAnimation();
    }
    this.root.clearAnimation();
  }
}
