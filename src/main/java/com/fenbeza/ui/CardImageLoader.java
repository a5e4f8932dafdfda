/*
 * Answers image requests with a Drawable whose bounds match the requested size. The id "dealer"
 * gets the supplied dealer drawable, ids starting with "card" get a bitmap painted by the
 * CardDrawer, and any other id gets a solid placeholder. The id "@dispose" produces no callback at
 * all. Every other result goes straight to the callback under the same id, within this call.
 */
package com.fenbeza.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import kotlin.jvm.internal.Intrinsics;

public final class CardImageLoader
  implements ImageRequestCallback
{
  private final CardDrawer Renderer;
  private final Drawable defaultDealerDrawable;
  
  public CardImageLoader(CardDrawer cardRenderer, Drawable dealer)
  {
    Renderer = cardRenderer;
    defaultDealerDrawable = dealer;
  }
  
  @Override
  public final void onImageRequested(boolean flag, String imageId, Point size, DrawableCallback callback)
  {
    Intrinsics.checkNotNullParameter(imageId, "imageId");
    Intrinsics.checkNotNullParameter(size, "size");
    Intrinsics.checkNotNullParameter(callback, "callback");
    if (!Intrinsics.areEqual("@dispose", imageId))
    {
      if (Intrinsics.areEqual("dealer", imageId))
      {
        // The dealer drawable is mutated before its bounds are set, so setting the size does not
        // act on a shared constant state.
        Drawable dealerDrawable = defaultDealerDrawable.mutate();
        dealerDrawable.setBounds(0, 0, size.x, size.y);
        callback.onDrawableReady(imageId, dealerDrawable);
      }
      else if (StringUtils.startsWith(imageId, "card"))
      {
        // The bitmap is drawn at the renderer's own width and height. The drawable's bounds below
        // then scale it to the requested size.
        Bitmap bitmap = Bitmap.createBitmap(Renderer.getWidth(), Renderer.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // the card code follows the "card" prefix
        String cardCode = imageId.substring(4);
        Intrinsics.checkNotNullExpressionValue(cardCode, "(this as java.lang.String).substring(startIndex)");
        Byte card = Byte.valueOf(cardCode);
        if (card == null) {
          Intrinsics.throwNpe();
        }
        Renderer.drawCard(canvas, card.byteValue(), false);
        Drawable cardDrawable = (Drawable)new BitmapDrawable(null, bitmap);
        // The bounds, not the bitmap size, decide the drawn size, so every card id is stretched to
        // the requested point.
        cardDrawable.setBounds(0, 0, size.x, size.y);
        callback.onDrawableReady(imageId, cardDrawable);
      }
      else
      {
        // grey placeholder for any other image id
        ColorDrawable placeholder = new ColorDrawable(-7829368);
        placeholder.setBounds(0, 0, size.x, size.y);
        callback.onDrawableReady(imageId, (Drawable)placeholder);
      }
    }
  }
}
