/*
 * Builds the drawables a sidebar item draws from one context. The tournament and next icons are
 * pinned top-right, the table area is the item inset by offset dimensions, and an OUT label and a
 * cards label are centered vertically. A countdown marker fills the table area and a background of
 * lines covers the whole item. All text and lines share the sb_table color list, and getTableShape
 * sizes its shape to the same table area.
 */
package com.fenbeza.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;

import com.fenbeza.platform.R;
import kotlin.jvm.internal.Intrinsics;
import android.support.v4.content.ContextCompat;

public final class SidebarResources {
    private Rect bounds;

    public final TextDrawable outLabel;
    public final CountdownDrawable tableMarker;

    public final Drawable tourIcon;
    public final Drawable nextIcon;

    public final TextDrawable cardsLabel;
    public final LinesDrawable background;

    public Drawable getTableShape(Context context, boolean isMyTable) {
        ResourceHolder resources = ThemeResolver.asResourceHolder(context);
        int resource = isMyTable
                ? R.drawable.sb_my_table_shape
                : R.drawable.sb_table_shape;
        // The shape is fetched on each call and given the table-area bounds, so it lines up with
        // tableMarker.
        Drawable table = resources.getDrawable(resource);
        table.setBounds(bounds);
        return table;
    }

    @SuppressWarnings("deprecation")
    public SidebarResources(Context context) {
        Resources res = context.getResources();
        DimensionResolver dimensions = ThemeResolver.asDimensions(res);

        int width = dimensions.getSize((int) R.dimen.sidebar_width);
        int height = dimensions.getSize((int) R.dimen.sidebar_item_height);

        int tourIconSize = dimensions.getSize((int) R.dimen.sidebar_tour_icon_size);
        int nextIconSize = dimensions.getSize((int) R.dimen.sidebar_next_icon_size);

        // Icons are scaled to their size dimension. Their scaled bounds width then serves as both
        // width and height below, so they are laid out square.
        this.tourIcon = ViewUtils2.getScaledDrawable(context, R.drawable.mark_t, tourIconSize);
        this.nextIcon = ViewUtils2.getScaledDrawable(context, R.drawable.mark_n, nextIconSize);

        int width2 = dimensions.getSize((int) R.dimen.sidebar_width);
        int margins = res.getDimensionPixelSize(R.dimen.sidebar_tour_icon_margin);

        // Right-aligned: the icon ends margins pixels from the item's right edge and starts
        // margins pixels from the top. For example, width 200, margin 4 and icon 16 give left 180,
        // top 4, right 196, bottom 20.
        this.tourIcon.setBounds(
                width2 - margins - tourIcon.getBounds().width(),
                margins,
                width2 - margins,
                margins + tourIcon.getBounds().width()
        );

        this.nextIcon.setBounds(
                width2 - margins - this.nextIcon.getBounds().width(),
                margins,
                width2 - margins,
                margins + this.nextIcon.getBounds().width()
        );

        int boundsMarginWidth = dimensions.getSize((int) R.dimen.sidebar_table_offset_width);
        int boundsMarginHeight = dimensions.getSize((int) R.dimen.sidebar_table_offset_height);

        // The table area is the item inset by the offset width on left and right and by the offset
        // height on top and bottom.
        this.bounds = new Rect(boundsMarginWidth,
                boundsMarginHeight,
                width - boundsMarginWidth,
                height - boundsMarginHeight
        );

        ColorStateList tableColor = ContextCompat.getColorStateList(context, R.color.sb_table);

        TextDrawable textDrawable = new TextDrawable();
        textDrawable.setText("OUT");
        textDrawable.setFakeBold();
        textDrawable.setTextColors(tableColor);
        textDrawable.setTextSize((float) res.getDimensionPixelSize(R.dimen.sidebar_out_font_size));
        textDrawable.setAlign(Paint.Align.CENTER);

        // Below API level 11 with the normal-mdpi resource kind, the label is shifted up one
        // pixel; elsewhere it is centered exactly.
        if (Build.VERSION.SDK_INT < 11 && Intrinsics.areEqual(res.getString(R.string.resource_kind), "normal-mdpi")) {
            textDrawable.setBounds(
                    0,
                    (height - textDrawable.getIntrinsicHeight()) / 2 - 1,
                    width,
                    (height + textDrawable.getIntrinsicHeight()) / 2 - 1
            );
        } else {
            // Vertical centering: with height 40 and intrinsic height 12, top is 14 and bottom is
            // 26.
            textDrawable.setBounds(
                    0,
                    (height - textDrawable.getIntrinsicHeight()) / 2,
                    width,
                    (height + textDrawable.getIntrinsicHeight()) / 2
            );
        }

        this.outLabel = textDrawable;

        CountdownDrawable countdownDrawable = new CountdownDrawable();
        countdownDrawable.setBounds(bounds);
        // The countdown takes the OUT label's text size so the two match.
        countdownDrawable.setTextSize(outLabel.getTextSize());
        countdownDrawable.setTextColors(tableColor);
        countdownDrawable.setAlign(Paint.Align.CENTER);
        this.tableMarker = countdownDrawable;

        TextDrawable cardsDrawable = new TextDrawable();
        cardsDrawable.setTextSize(
                (float) ThemeResolver.asDimensions(res).getSize((int) R.dimen.sidebar_cards_font_size));

        cardsDrawable.setTextColors(tableColor);
        // The cards label reuses the OUT label's bounds, so it sits centered in the same place.
        cardsDrawable.setBounds(outLabel.getBounds());
        cardsDrawable.setAlign(Paint.Align.CENTER);
        this.cardsLabel = cardsDrawable;

        LinesDrawable linesDrawable = new LinesDrawable();
        linesDrawable.tint = tableColor;
        // The lines span the full item, unlike the inset table area.
        linesDrawable.setBounds(new Rect(0, 0, width, height));
        this.background = linesDrawable;
    }
}
