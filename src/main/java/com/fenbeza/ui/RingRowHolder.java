/*
 * Binds a ring-table row in a lobby list. bind reads the TableData behind the FilterHandle item
 * into seven views, then calls RowHolder.bind, which runs updateState and through it the colour,
 * title and background hooks. updateTextColors recolours the texts and swaps the stack text's
 * right-hand icon between normal, focused and playing variants according to the enabled and active
 * flags. The expanded background colour is read once at construction and reused for selection and
 * for alpha fades.
 */
package com.fenbeza.ui;

import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenbeza.platform.R;
import com.fenbeza.view.listitems.RingListItemViewGroup;

public final class RingRowHolder extends RowHolder
{
  private final ImageView typeIcon;
  private final TextView stackText;
  private final TextView minText;
  private final TextView maxText;
  private final TextView ratioText;
  private final TextView bonusText;
  private final TextView rateText;
  /**
   * Cached in the constructor so both setSelectedBackground and setBackgroundAlpha use the same
   * colour without a resource lookup on every call.
   */
  private final int expandedColor;

  public RingRowHolder(RingListItemViewGroup itemView)
  {
    super(itemView);
    this.typeIcon = itemView.gameTypeView;
    this.stackText = itemView.tableView;
    this.minText = itemView.avgPotView;
    this.maxText = itemView.flopView;
    this.ratioText = itemView.playersView;
    this.bonusText = itemView.queueView;
    this.rateText = itemView.blindsView;
    this.expandedColor = itemView.getResources()
        .getColor(R.color.lobby_ring_item_expanded_bg);
  }

  @Override
  protected final void updateTextColors(boolean enabled)
  {
    // enabled takes precedence and gives white; otherwise an active item is orange and any other
    // item uses the normal lobby text colour.
    final int normalColorId = enabled ? R.color.white
        : ((FilterHandle)item).active ? R.color.orange_color : R.color.lobby_item_text;

    final int color = itemView.getResources().getColor(normalColorId);

    // The bonus text turns orange whenever the table's sitIn flag is set, whatever the enabled or
    // active state.
    final int bonusColor = ((TableData)((FilterHandle)item).source).sitIn
        ? ContextCompat.getColor(itemView.getContext(), R.color.orange_color)
        : color;

    stackText.setTextColor(color);
    minText.setTextColor(color);
    maxText.setTextColor(color);
    ratioText.setTextColor(color);
    bonusText.setTextColor(bonusColor);
    rateText.setTextColor(color);

    // Tier 2 shows its icon only when variant is 2; any other variant clears it by passing
    // resource 0.
    final boolean fastType = ((TableData)((FilterHandle)item).source).tableSettings.variant == 2;

    // Tiers other than 1–3 leave the stack text's compound drawable as it already was.
    switch ( ((TableData)((FilterHandle)item).source).tableSettings.tier )
    {
      case 1:

        final int shortDrawableResId;
        if ( enabled )
          shortDrawableResId = R.drawable.ring_stack_short_focused;
        else if ( ((FilterHandle)item).active )
          shortDrawableResId = R.drawable.ring_stack_short_playing;
        else
          shortDrawableResId = R.drawable.ring_stack_short;

        // Only the right-hand drawable is set; 0 for left, top and bottom means none.
        stackText.setCompoundDrawablesWithIntrinsicBounds(0, 0, shortDrawableResId, 0);

        break;

      case 2:

        final int speedDrawableResId;
        if ( !fastType )
          speedDrawableResId = 0;
        else if ( enabled )
          speedDrawableResId = R.drawable.ring_speed_fast_focused;
        else if ( ((FilterHandle)item).active )
          speedDrawableResId = R.drawable.ring_speed_fast_playing;
        else
          speedDrawableResId = R.drawable.ring_speed_fast;

        stackText.setCompoundDrawablesWithIntrinsicBounds(0, 0, speedDrawableResId, 0);

        break;

      case 3:

        final int deepDrawableResId;
        if ( enabled )
          deepDrawableResId = R.drawable.ring_stack_deep_focused;
        else if ( ((FilterHandle)item).active )
          deepDrawableResId = R.drawable.ring_stack_deep_playing;
        else
          deepDrawableResId = R.drawable.ring_stack_deep;

        stackText.setCompoundDrawablesWithIntrinsicBounds(0, 0, deepDrawableResId, 0);

        break;
    }
  }

  @Override
  protected final void updateTitle()
  {
    // The title text comes from the players formatting of the raw source object.
    titleText.setText(SeatTextFormatter.formatPlayers(((FilterHandle)item).source));
  }

  @Override
  public final void bind(FilterHolder item)
  {
    // The argument is cast to FilterHandle and its source to TableData, so any other item type
    // throws ClassCastException.
    final TableData request = ((TableData)((FilterHandle)item).source);
    boolean fastType = request.tableSettings.variant == 2;

    // Sets the plain icon first; super.bind at the end calls updateTextColors, which replaces it
    // with the variant for the current state.
    switch ( request.tableSettings.tier )
    {
      case 1:
        stackText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ring_stack_short, 0);
        break;
      case 2:
        stackText.setCompoundDrawablesWithIntrinsicBounds(0, 0, fastType
            ? R.drawable.ring_speed_fast : 0, 0);
        break;
      case 3:
        stackText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ring_stack_deep, 0);
        break;
    }

    // Limits 0, 1 and 3 have their own icons; 2 and any other value fall through to ring_type_nl.
    switch ( request.tableSettings.limit )
    {
      case 0:
        typeIcon.setImageResource(R.drawable.ring_type_l);
        break;
      case 1:
        typeIcon.setImageResource(R.drawable.ring_type_pl);
        break;
      case 3:
        typeIcon.setImageResource(R.drawable.ring_type_plo);
        break;
      default:
        typeIcon.setImageResource(R.drawable.ring_type_nl);
        break;
    }

    stackText.setText(Long.toString(request.tableId.secondaryId));
    minText.setText(ChipFormatter.formatAmountCompact(request.balance));
    maxText.setText(Long.toString(request.seat));
    // Shows players, a slash, and position truncated to an int.
    ratioText.setText(NumberFormatter.format(request.players) + "/" + (int)request.position);
    // A maxPlayers of 0 is shown as "-" instead of a number.
    bonusText.setText(request.maxPlayers == 0 ? "-" : Integer.toString(request.maxPlayers));
    // The "$" prefix appears only when mode is 1; the small and big stakes follow, separated by
    // "/".
    rateText.setText((request.tableSettings.mode == 1 ? "$" : "")
        + ChipFormatter.formatAmountCompact(request.tableSettings.stakes.small) + "/"
        + ChipFormatter.formatAmountCompact(request.tableSettings.stakes.big));
    // Called last so item is stored and the state-dependent colours and icons override the
    // defaults set above.
    super.bind(item);
  }

  @Override
  public final void setSelectedBackground(boolean selected)
  {
    itemView.setBackgroundColor(selected ? expandedColor : Color.TRANSPARENT);
  }

  @Override
  public final void setBackgroundAlpha(int alpha)
  {
    // Keeps the RGB of the expanded colour and applies the caller's alpha from 0 to 255; 128 gives
    // that colour at half opacity.
    int red = Color.red(expandedColor);
    int green = Color.green(expandedColor);
    int blue = Color.blue(expandedColor);
    itemView.setBackgroundColor(Color.argb(alpha, red, green, blue));
  }
}
