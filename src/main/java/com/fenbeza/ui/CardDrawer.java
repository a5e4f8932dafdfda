/*
 * Draws playing cards onto a Canvas from strip bitmaps chosen by a size index of 0 to 2, which
 * selects a row in each static table below and the suffix of every drawable name. The constructor
 * loads the background, back, shadow, rank font and suit bitmaps through loadDrawable and cuts the
 * font into four equal horizontal bands, each wrapped in a CardGlyphSet. drawCard paints card
 * values 0–52 as a face: background, suit glyph, rank text and, when asked, a shadow. It paints 53
 * as the card back and draws nothing for any other value. The focused flag, set by
 * setFourColorDeck, moves both per-suit lookups from entries 0–3 to entries 4–7.
 */
package com.fenbeza.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;

public final class CardDrawer
{
  /**
   * Per size index, the left x of each symbol of "2345678910JQKA" in the rank font strip. Symbol i
   * spans entry i to entry i+1, so 15 entries bound 14 symbols; at size 0 the '2' spans 0–6 and is
   * 6 pixels wide.
   */
  private static final int[][] xOffsets = new int[][]{
      new int[]{0, 6, 13, 20, 27, 34, 40, 47, 54, 59, 67, 73, 83, 94, 105},
      new int[]{0, 9, 19, 29, 38, 48, 57, 67, 78, 85, 97, 107, 122, 138, 154},
      new int[]{0, 20, 38, 59, 77, 97, 116, 135, 154, 168, 186, 201, 227, 255, 281}};
  /**
   * Per size index, the x bounds of the six suit symbols "012345" (seven entries); at size 0 the
   * '1' spans 16–30, a width of 14.
   */
  private static final int[][] suitOffsets = new int[][]{new int[]{0, 16, 30, 46, 60, 76, 90}, new int[]{0, 23, 44,
      68, 89, 112, 133}, new int[]{0, 31, 60, 93, 122, 153, 182}};
  /**
   * Six values per size index, read as cornerX, cornerY, faceX, faceY, suitX and suitY. drawCard
   * translates by half the first two and subtracts those halves again, so the rank lands at
   * absolute (faceX, faceY). At size 0 the translation is (14, 20) and the rank is drawn at (-9,
   * -15), which is (5, 5) on the card.
   */
  private static final int[][] cardMetrics = new int[][]{
      new int[]{29, 40, 5, 5, 25, 35},
      new int[]{43, 59, 6, 6, 35, 53},
      new int[]{62, 80, 8, 7, 52, 73},
  };

  /**
   * Suit character for each table index glyphSet + suit, where glyphSet is 0 normally and 4 when
   * focused; suit 1 maps to '0' at index 1, or to '4' at index 5 when focused.
   */
  private static char[] rankIndex = new char[]{'1', '0', '2', '3', '1', '4', '2', '5'};
  /**
   * Appended to every drawable name in loadDrawable; a size index outside 0–2 throws
   * ArrayIndexOutOfBoundsException at the first load.
   */
  private static final String[] sizeSuffixes = new String[]{"_small", "_normal", "_xlarge"};

  /**
   * Chooses which half of rankIndex and rankGlyphs drawCard reads.
   */
  private boolean focused = false;
  private final int sizeIndex;
  private final int cornerX;
  private final int cornerY;
  private final int faceX;
  private final int faceY;
  private final int suitX;
  private final int suitY;

  public final BitmapDrawable background;
  private final BitmapDrawable backDrawable;
  private final BitmapDrawable shadowDrawable;
  private final CardGlyphSet suitGlyphs;
  private final CardGlyphSet[] rankGlyphs;

  public CardDrawer(Context context, int sizeIndex)
  {
    this(context, sizeIndex, (byte)0);
  }

  /**
   * The byte parameter is not read; the two-argument constructor passes 0.
   */
  public CardDrawer(Context context, int sizeIndex, byte unused)
  {
    context.getResources();
    // Must be assigned before the first loadDrawable call, which reads it for the name suffix.
    this.sizeIndex = sizeIndex;

    this.background = this.loadDrawable(context, "card_bg");
    this.backDrawable = this.loadDrawable(context, "card_back");
    this.shadowDrawable = this.loadDrawable(context, "card_shadow");
    this.cornerX = cardMetrics[this.sizeIndex][0];
    this.cornerY = cardMetrics[this.sizeIndex][1];
    this.faceX = cardMetrics[this.sizeIndex][2];
    this.faceY = cardMetrics[this.sizeIndex][3];
    this.suitX = cardMetrics[this.sizeIndex][4];
    this.suitY = cardMetrics[this.sizeIndex][5];
    final int[] xOffsets = CardDrawer.xOffsets[this.sizeIndex];
    BitmapDrawable font = this.loadDrawable(context, "card_font");
    // Integer division gives the height of each band; with a font 130 pixels high, the bands are
    // 32 pixels at tops 0, 32, 64 and 96, and rows 128–129 are left out.
    int quartHeight = font.getIntrinsicHeight() / 4;

    // All four sets share the same symbols and x offsets and differ only in the top of their band.
    final CardGlyphSet topRight = new CardGlyphSet("2345678910JQKA", xOffsets, font, 0, quartHeight);
    final CardGlyphSet bottomLeft = new CardGlyphSet("2345678910JQKA", xOffsets, font, quartHeight, quartHeight);
    final CardGlyphSet topLeft = new CardGlyphSet("2345678910JQKA", xOffsets, font, quartHeight * 2, quartHeight);
    final CardGlyphSet bottomRight = new CardGlyphSet("2345678910JQKA", xOffsets, font, quartHeight * 3, quartHeight);

    // Font rows: 1 1 0 0 1 2 0 3
    this.rankGlyphs = new CardGlyphSet[]{bottomLeft,
        bottomLeft,
        topRight,
        topRight,
        bottomLeft,
        topLeft,
        topRight,
        bottomRight};

    final int[] suitOffsets = CardDrawer.suitOffsets[this.sizeIndex];
    BitmapDrawable suit = this.loadDrawable(context, "card_suit");
    // The suit strip is a single band covering the full bitmap height from top 0.
    this.suitGlyphs = new CardGlyphSet("012345", suitOffsets, suit, 0, suit.getIntrinsicHeight());
  }

  /**
   * Builds "im_" + name + suffix, so "card_bg" at size 1 becomes "im_card_bg_normal", and resolves
   * it by name in the app package. getIdentifier returns 0 for an unknown name, and both that case
   * and a null drawable throw IllegalArgumentException, so the constructor never keeps a null
   * bitmap. A drawable that is not a BitmapDrawable fails the cast with ClassCastException.
   */
  private BitmapDrawable loadDrawable(Context context, String name)
  {
    final String fullname = "im_" + name + sizeSuffixes[sizeIndex];
    int res = context.getResources().getIdentifier(fullname, "drawable", context.getPackageName());

    if ( res == 0 )
    {
      throw new IllegalArgumentException("no drawable: " + fullname);
    }
    else
    {
      BitmapDrawable drawable = (BitmapDrawable)ViewUtils2.getDrawableWithBounds(context, res);
      if ( drawable == null )
      {
        throw new IllegalArgumentException("null drawable: " + fullname);
      }
      else
      {
        return drawable;
      }
    }
  }

  public final void setFourColorDeck(boolean focused)
  {
    this.focused = focused;
  }

  /**
   * Card size is the intrinsic size of the background bitmap, in pixels.
   */
  public final int getWidth()
  {
    return this.background.getIntrinsicWidth();
  }

  public final int getHeight()
  {
    return this.background.getIntrinsicHeight();
  }

  public final void drawCard(Canvas canvas, byte card, boolean flush)
  {
    if ( card >= 0 && card < 53 )
    {
      // Outer save, matched by the restore after the face is done, so the caller's canvas state
      // comes back unchanged.
      canvas.save();

      int dx = this.cornerX / 2;
      dx += 0;
      int dy = this.cornerY / 2;
      dy += 0;
      canvas.translate(0, 0);
      this.background.draw(canvas);

      if ( flush )
      {
        // The extra save lets the inner restore undo the corner translation, so the shadow is
        // drawn at the card origin.
        canvas.save(Canvas.MATRIX_SAVE_FLAG);
      }

      canvas.translate(dx, dy);

      int glyphSet = focused ? 4 : 0;
      // The suit is card / 13 % 4; card 27 gives 2 and maps to '2' when unfocused. Card 52 gives 4
      // % 4 = 0, the same suit as cards 0–12.
      int w = this.suitGlyphs.measureChar(rankIndex[glyphSet + card / 13 % 4]);
      CardGlyphSet suit = this.suitGlyphs;
      char suitChar = rankIndex[glyphSet + card / 13 % 4];
      // Placed so the glyph's right edge sits at suitX and its bottom at suitY on the card; at
      // size 0 a 14-wide '1' starts at 25 - 14 - 14 = -3, which is 11 on the card.
      int left = this.suitX - this.cornerX / 2 - w;
      int top = this.suitY - this.cornerY / 2 - this.suitGlyphs.height;
      int h = this.suitGlyphs.height;

      if ( suitChar != 32 )
      {
        char r = Character.toUpperCase(suitChar);
        int glyph = suit.symbols.indexOf(r);
        // Skips characters missing from the strip and any index whose right bound would fall
        // outside offsets.
        if ( glyph != -1 && glyph + 1 < suit.offsets.length )
        {
          int glyphLeft = left + (w - (suit.offsets[glyph + 1] - suit.offsets[glyph])) / 2;
          int glyphTop = top + (h - suit.height) / 2;
          canvas.save();
          // Moves the glyph's strip position to the target point, then clips to that one glyph, so
          // only its slice of the shared bitmap is painted.
          canvas.translate(glyphLeft - suit.offsets[glyph], glyphTop - suit.top);
          canvas.clipRect(suit.offsets[glyph], suit.top, suit.offsets[glyph + 1], suit.top + suit.height);
          suit.glyphDrawable.draw(canvas);
          canvas.restore();
        }
      }

      // Uses the same table index as the suit glyph, so rank colour band and suit glyph always
      // come from the same entry.
      CardGlyphSet rankSet = this.rankGlyphs[glyphSet + card / 13 % 4];
      // The rank is card % 13: values 0–7 become "2"–"9" by adding 2, and 8–12 become "10", "J",
      // "Q", "K" and "A". Card 21 gives 8, so "10" is drawn as the two glyphs '1' and '0'.
      byte rank = (byte)(card % 13);
      String rankText;
      switch ( rank )
      {
        case 8:
          rankText = "10";
          break;
        case 9:
          rankText = "J";
          break;
        case 10:
          rankText = "Q";
          break;
        case 11:
          rankText = "K";
          break;
        case 12:
          rankText = "A";
          break;
        default:
          rank = (byte)(rank + 2);
          rankText = "" + rank;
      }

      // Undoes the half-corner translation so the rank text starts at faceX, faceY on the card.
      rankSet.drawText(canvas, rankText, CardDrawer.this.faceX - CardDrawer.this.cornerX / 2,
          CardDrawer.this.faceY - CardDrawer.this.cornerY / 2 + (

          rankSet.height - rankSet.height) / 2);
      if ( flush )
      {
        canvas.restore();
        // Drawn after restoring to the card origin, so the shadow sits on top of the finished
        // face.
        this.shadowDrawable.draw(canvas);
      }

      canvas.restore();
    }
    else if ( card == 53 )
    {
      // The back is drawn at the caller's current origin with no offset.
      canvas.save(Canvas.MATRIX_SAVE_FLAG);
      this.backDrawable.draw(canvas);
      canvas.restore();
    }
  }
}
