/*
 * Renders a card face into an ARGB bitmap the size of the drawer's background and returns it as a
 * bitmap-backed source. The Context passed in must implement CardDrawerFactory, or construction
 * throws.
 */
package com.fenbeza.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;

final class BitmapCardFactory implements CardFactory {
    private final CardDrawer holder;

    BitmapCardFactory(Context context) {
        if (context instanceof CardDrawerFactory) {
            // One drawer is created here, with argument -1, and is reused for every card this
            // factory renders.
            holder = ((CardDrawerFactory) context).createCardDrawer(-1);
        } else {
            throw new IllegalArgumentException("not implemented CardRenderer.Holder");
        }
    }
    @Override
    public SizedDrawableSource create(String name) {
        // Names are a four-character prefix plus a number, so "card37" gives 37. A non-numeric
        // suffix, or a value outside the byte range, throws NumberFormatException.
        byte cardNum = Byte.parseByte(name.substring(4));
        Bitmap bitmap = Bitmap.createBitmap(holder.background.getIntrinsicWidth(), holder.background.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        holder.drawCard(canvas, cardNum, false);

        BitmapDrawable drawable = new BitmapDrawable(null, bitmap);
        // Bounds are fixed to the bitmap's own size; BitmapDrawableSupplier ignores requested
        // sizes.
        drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        return new BitmapDrawableSupplier(drawable);
    }
}
