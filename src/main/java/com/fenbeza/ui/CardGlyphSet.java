/*
 * Holds one horizontal band of a glyph strip bitmap. symbols lists the characters, offsets[i] to
 * offsets[i+1] is the x span of symbol i, and top and height select the band. measureChar returns
 * one character's width. drawText paints a string one glyph at a time by clipping the shared
 * bitmap, advancing x by each glyph's width. Spaces, unknown characters and symbols without a
 * right bound advance by 4 pixels and draw nothing.
 */
package com.fenbeza.ui;

import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;

final class CardGlyphSet
{
  final String symbols;
  final int[] offsets;
  final BitmapDrawable glyphDrawable;
  final int top;
  final int height;
  private final int fallbackWidth;

  CardGlyphSet(String symbols, int[] offsets, BitmapDrawable glyphDrawable, int top, int height)
  {
    this.symbols = symbols;
    this.offsets = offsets;
    this.glyphDrawable = (BitmapDrawable)glyphDrawable.mutate();
    // Bounds equal the intrinsic size, so after a translate the whole strip is drawn unscaled and
    // the clip picks out one glyph.
    this.glyphDrawable.setBounds(0, 0, glyphDrawable.getIntrinsicWidth(),
        glyphDrawable.getIntrinsicHeight());
    this.glyphDrawable.setAntiAlias(true);
    this.glyphDrawable.setFilterBitmap(true);
    this.top = top;
    this.height = height;
    this.fallbackWidth = 4;
  }

  final int measureChar(char c)
  {
    // Upper-casing makes lookups case-insensitive, matching the letters J, Q, K and A stored in
    // symbols.
    c = Character.toUpperCase(c);
    if ( c == 32 )
    {
      return this.fallbackWidth;
    }
    else
    {
      int glyph = this.symbols.indexOf(c);

      try
      {
        // An index with no right bound in offsets throws, and the catch turns that into the
        // 4-pixel default width.
        return glyph != -1 ? this.offsets[glyph + 1] - this.offsets[glyph] : this.fallbackWidth;
      }
      catch ( Exception e)
      {
        return this.fallbackWidth;
      }
    }
  }

  final void drawText(Canvas canvas, String s, int dx, int top)
  {
    int len = s.length();

    for ( int i = 0; i < len; ++i )
    {
      char sym = s.charAt(i);
      int symbolWidth = this.fallbackWidth;

      if ( sym != 32 )
      {
        sym = Character.toUpperCase(sym);
        int index = this.symbols.indexOf(sym);

        if ( index != -1 && index + 1 < this.offsets.length )
        {
          symbolWidth = this.offsets[index + 1] - this.offsets[index];
          canvas.save();
          // Shifts the canvas so the glyph's strip x and band top fall at (dx, top); the clip then
          // limits painting to that glyph.
          canvas.translate(dx - this.offsets[index], top - this.top);
          canvas.clipRect(this.offsets[index], this.top, this.offsets[index + 1], this.top + this.height);
          this.glyphDrawable.draw(canvas);
          canvas.restore();
        }
      }

      // dx advances even when nothing was drawn, so unknown characters still leave a gap.
      dx += symbolWidth;
    }

  }
}
