package com.fenbeza.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

/**
 * Loads drawables: resource drawables by id, and card images by the card number that rich text
 * markup names in its [card=N] tags.
 */
public final class DrawableLoader {
    private final CardImageGetter cardImages;

    public DrawableLoader(Context context) {
        this.cardImages = new CardImageGetter(context);
    }

    /**
     * The drawable of a resource id; an unknown id throws.
     */
    public static Drawable getDrawable(Context context, int drawableId) {
        return ContextCompat.getDrawable(context, drawableId);
    }

    /**
     * The image of the card whose number is given as text, sized like the table's cards (see
     * CardImageGetter); text that is no number gives a blank card-sized image.
     */
    public final Drawable getDrawable(String card) {
        return cardImages.getDrawable(card);
    }
}
