/*
 * Builds a vertical box from the scroll layout, stacking its children top to bottom and, when
 * scrollable, letting the box grow with its content. Child layout params resolve their height
 * against the page height and take flex grow from the height weight, while width either spans the
 * box or resolves against the page width.
 */
package com.fenbeza.ui;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.flexbox.FlexboxLayout;
import com.fenbeza.portal.view.LeftToRightFlexbox;
import com.fenbeza.portal.view.LeftToRightFlexbox$LayoutParams;

class ScrollBoxComponent extends BoxComponent
{
    ScrollBoxComponent(TagBuilderContext context, ContainerWidget parent)
    {
        super(context, parent);
    }


    @Override
    final int getLayoutId()
    {
        return LayoutIds.portal_vbox_scroll;
    }

    @Override
    final void setupView()
    {
        super.setupView();

        ((FlexboxLayout)this.boxView).setFlexDirection(2);

        if (this.scrollable)
        {
            // Filling the width and wrapping the height lets the content, not the visible area,
            // decide how tall the box gets.
            this.boxView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            this.boxView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            this.view.setVerticalFadingEdgeEnabled(true);
        }

        this.boxView.setTag("V");
    }

    @Override
    final void applyLayoutParams(View view, LayoutSpec dimensions)
    {
        super.applyLayoutParams(view, dimensions);

        LeftToRightFlexbox$LayoutParams displayLp = (LeftToRightFlexbox$LayoutParams)view.getLayoutParams();

        displayLp.height = dimensions.height.resolve(this.context.getPageHeight());
        displayLp.setFlexGrow(dimensions.height.weight);

        // A positive width weight makes the child span the box; wrapContent records whether the
        // declared width was wrap.
        if (dimensions.width.weight > 0)
        {
            displayLp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            displayLp.wrapContent = dimensions.width.value == ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        else
        {
            displayLp.width = dimensions.width.resolve(this.context.getPageWidth());
        }
    }
}
