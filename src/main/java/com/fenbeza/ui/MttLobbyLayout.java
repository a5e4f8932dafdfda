/*
 * Splits the lobby's content width, the screen width minus the sidebar, into date, name, status
 * and player columns by integer weights read from resources, and keeps each column's width and the
 * width left without it. The rects start empty and initialized starts false; neither is set here.
 */
package com.fenbeza.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;

import com.fenbeza.platform.MoPoMIDlet;
import com.fenbeza.platform.R;

public final class MttLobbyLayout {
  public static MttLobbyLayout instance;

  public Rect dateRect;
  public Rect nameRect;
  public Rect statusRect;
  public Rect playersRect;
  public Rect buttonRect;
  public boolean initialized;
  public final int contentWidth;
  public final int dateWidth;
  public final int widthWithoutDate;
  public final int nameWidth;
  public final int widthWithoutName;
  public final int statusWidth;
  public final int widthWithoutStatus;
  public final int playersWidth;
  public final int widthWithoutPlayers;

  public MttLobbyLayout(Context context) {
    this.dateRect = new Rect();
    this.nameRect = new Rect();
    this.statusRect = new Rect();
    this.playersRect = new Rect();
    this.buttonRect = new Rect();
    Resources res = context.getResources();
    // The context must be a MoPoMIDlet; any other context fails the cast.
    contentWidth = ((MoPoMIDlet)context).screenWidth - res.getDimensionPixelSize(
        R.dimen.sidebar_width);
    int weightSum = res.getInteger(R.integer.lobby_mtt_weight_sum);
    int dateWeight = res.getInteger(R.integer.lobby_mtt_date_weight);
    int nameWeight = res.getInteger(R.integer.lobby_mtt_name_weight);
    int statusWeight = res.getInteger(R.integer.lobby_mtt_status_weight);
    int playersWeight = res.getInteger(R.integer.lobby_mtt_players_weight);
    // Integer division truncates, so column widths can sum to less than contentWidth: content 640,
    // weight sum 7 and date weight 2 give 1280 / 7 = 182.
    dateWidth = dateWeight * contentWidth / weightSum;
    nameWidth = nameWeight * contentWidth / weightSum;
    statusWidth = statusWeight * contentWidth / weightSum;
    playersWidth = playersWeight * contentWidth / weightSum;
    widthWithoutDate = contentWidth - dateWidth;
    widthWithoutName = contentWidth - nameWidth;
    widthWithoutStatus = contentWidth - statusWidth;
    widthWithoutPlayers = contentWidth - playersWidth;
  }
}
