/*
 * Divides the lobby content width, screen width minus sidebar, among table, average-pot, flop,
 * player and blinds columns in proportion to integer resource weights, storing each width and the
 * rest of the content width without that column. The seven rects are allocated empty and
 * initialized is left false for other code to fill.
 */
package com.fenbeza.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;

import com.fenbeza.platform.MoPoMIDlet;
import com.fenbeza.platform.R;

public final class NextGameLobbyLayout {
  public static NextGameLobbyLayout instance;

  public boolean initialized;
  public final int contentWidth;
  public final int tableWidth;
  public final int widthWithoutTable;
  public final int avgPotWidth;
  public final int widthWithoutAvgPot;
  public final int flopWidth;
  public final int widthWithoutFlop;
  public final int playersWidth;
  public final int widthWithoutPlayers;
  public final int blindsWidth;
  public final int widthWithoutBlinds;
  public Rect tableRect;
  public Rect avgPotRect;
  public Rect flopRect;
  public Rect playersRect;
  public Rect waitingRect;
  public Rect leftRect;
  public Rect rightRect;

  public NextGameLobbyLayout(Context context) {
    this.tableRect = new Rect();
    this.avgPotRect = new Rect();
    this.flopRect = new Rect();
    this.playersRect = new Rect();
    this.waitingRect = new Rect();
    this.leftRect = new Rect();
    this.rightRect = new Rect();
    Resources res = context.getResources();
    // Casting the context to MoPoMIDlet means only that activity type can build this layout.
    contentWidth = ((MoPoMIDlet)context).screenWidth - res.getDimensionPixelSize(
        R.dimen.sidebar_width);
    int weightSum = res.getInteger(R.integer.lobby_next_weight_sum);
    int tableWeight = res.getInteger(R.integer.lobby_next_table_weight);
    int avgPotWeight = res.getInteger(R.integer.lobby_next_avg_pot_weight);
    int flopWeight = res.getInteger(R.integer.lobby_next_flop_weight);
    int playersWeight = res.getInteger(R.integer.lobby_next_players_weight);
    int blindsWeight = res.getInteger(R.integer.lobby_next_blinds_weight);
    // Each width is weight × contentWidth / weightSum, multiplied first so small weights are not
    // truncated to zero: 640 px with weight 3 of 10 gives 192.
    tableWidth = tableWeight * contentWidth / weightSum;
    avgPotWidth = avgPotWeight * contentWidth / weightSum;
    flopWidth = flopWeight * contentWidth / weightSum;
    playersWidth = playersWeight * contentWidth / weightSum;
    blindsWidth = blindsWeight * contentWidth / weightSum;
    // Subtracting the truncated column width keeps each pair summing exactly to contentWidth, e.g.
    // 640 − 192 = 448.
    widthWithoutTable = contentWidth - tableWidth;
    widthWithoutAvgPot = contentWidth - avgPotWidth;
    widthWithoutFlop = contentWidth - flopWidth;
    widthWithoutPlayers = contentWidth - playersWidth;
    widthWithoutBlinds = contentWidth - blindsWidth;
  }
}
