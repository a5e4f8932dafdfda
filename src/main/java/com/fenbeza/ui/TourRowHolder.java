/*
 * Binds a tournament info row. bind rebuilds the row's grid with one inflated TextView cell per
 * element of columns, taking weight and gravity from each StyledText and the text from the
 * LabelEntry's line at the same position, then calls RowHolder.bind. updateTitle shows the label
 * with alternating greys, one per space-separated word. Text colours are not changed by state;
 * selection and alpha fades use the cached divider colour.
 */
package com.fenbeza.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenbeza.platform.R;
import com.fenbeza.view.listitems.TourInfoListItemViewGroup;

import java.util.ArrayList;

public final class TourRowHolder extends RowHolder
{
  private ViewGroup rowContainer;
  private int dividerColor;
  private LayoutInflater inflater;
  private boolean largeText;
  /**
   * Must be set before bind; each element becomes one cell, and the LabelEntry's lines array needs
   * at least as many entries or bind throws ArrayIndexOutOfBoundsException.
   */
  public Iterable<StyledText> columns = new ArrayList<>();

  public TourRowHolder(TourInfoListItemViewGroup itemView, boolean largeText)
  {
    super(itemView);
    inflater = (LayoutInflater)itemView.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    rowContainer = (ViewGroup)itemView.findViewById(R.id.grid_row);
    dividerColor = itemView.getResources().getColor(R.color.tour_lobby_columns_divider);
    this.largeText = largeText;
  }

  @Override
  protected final void updateTextColors(boolean enabled)
  {

  }

  @Override
  public final void updateTitle()
  {
    String text = ((LabelEntry)((TournamentFilterHolder)item).source).label.toString();

    // "Main Event Final" becomes "Main " in (139,139,139), "Event " in (90,90,90) and "Final " in
    // the first grey again. Every chunk, the last included, is followed by a space, and empty
    // chunks from repeated spaces still switch the colour.
    if ( text.indexOf(' ') != -1 )
    {
      String[] chunks = text.split(" ");
      int color1 = Color.rgb(139, 139, 139);
      int color2 = Color.rgb(90, 90, 90);
      int coloringColor = color1;
      StyledTextBuilder2 builder = new StyledTextBuilder2();

      for ( String chunk : chunks )
      {
        builder.setForegroundColor(coloringColor);
        builder.appendText(chunk);
        builder.appendText(" ");
        coloringColor = coloringColor == color1 ? color2 : color1;
      }

      titleText.setText(builder.text);

      return;
    }

    // A label with no space is shown plain, in the view's own text colour.
    titleText.setText(text);
  }

  @Override
  public final void bind(FilterHolder item)
  {
    this.item = item = (TournamentFilterHolder)item;

    // Set up cells

    rowContainer.removeAllViews();

    // highlighted makes every cell in the row bold; it is not set per cell.
    boolean bold = ((LabelEntry)((TournamentFilterHolder)this.item).source).highlighted;

    for ( StyledText s : columns )
    {
      TextView cell = (TextView)inflater.inflate(R.layout.grid_cell, rowContainer, false);
      ((LinearLayout.LayoutParams)cell.getLayoutParams()).weight = s.scale;
      cell.setGravity(s.style);
      LabelEntry labels = (LabelEntry)((TournamentFilterHolder)this.item).source;
      // The child count before addView equals this cell's index, so cell n shows lines[n].
      cell.setText(labels.lines[rowContainer.getChildCount()]);
      cell.setTypeface(Typeface.create(ThemeTypefaces.getThemeTypeface(rowContainer.getContext()),
          bold ? Typeface.BOLD : Typeface.NORMAL));
      // With largeText, the size from the layout is replaced by the tour grid content dimension,
      // in pixels.
      if ( largeText ) cell.setTextSize(TypedValue.COMPLEX_UNIT_PX,
          rowContainer.getResources().getDimensionPixelSize(R.dimen.tour_grid_content_text_size));
      rowContainer.addView(cell);
    }

    // Cells are built before super.bind, which then applies background, title and loading state.
    super.bind(this.item);
  }

  @Override
  public final void setSelectedBackground(boolean selected)
  {
    itemView.setBackgroundColor(selected ? dividerColor : Color.TRANSPARENT);
  }

  @Override
  public final void setBackgroundAlpha(int alpha)
  {
    int red = Color.red(dividerColor);
    int green = Color.green(dividerColor);
    int blue = Color.blue(dividerColor);
    itemView.setBackgroundColor(Color.argb(alpha, red, green, blue));
  }
}
