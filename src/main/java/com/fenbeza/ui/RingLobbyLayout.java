/*
 * Computes ring-game lobby column widths, splitting the content width (screen minus sidebar) among
 * table, average-pot, flop, players, queue and blinds columns by resource weights, along with each
 * column's complement and a fixed list item height. The nine empty rects and the initialized flag
 * are left for other code to fill and set. The final fields are declared below the constructor,
 * which Java allows because the constructor assigns each one.
 */
package com.fenbeza.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;

import com.fenbeza.platform.MoPoMIDlet;
import com.fenbeza.platform.R;

public final class RingLobbyLayout {
  public static RingLobbyLayout instance;

  public RingLobbyLayout(Context context) {
    this.tableRect = new Rect();
    this.avgPotRect = new Rect();
    this.flopRect = new Rect();
    this.playersRect = new Rect();
    this.queueRect = new Rect();
    this.blindsRect = new Rect();
    this.leftRect = new Rect();
    this.rightRect = new Rect();
    this.bottomRect = new Rect();
    Resources res = context.getResources();
    contentWidth = ((MoPoMIDlet)context).screenWidth - res.getDimensionPixelSize(
        R.dimen.sidebar_width);
    // Item height is the collapsed item height plus twice the lobby interval plus a thin button's
    // minimum height, for example 48 + 2 × 8 + 32 = 96 px.
    itemHeight = res.getDimensionPixelSize(R.dimen.lobby_list_item_collapsed_height)
        + res.getDimensionPixelSize(R.dimen.lobby_interval)
        * 2 + res.getDimensionPixelSize(R.dimen.button_thin_min_height);
    int weightSum = res.getInteger(R.integer.lobby_ring_weight_sum);
    int tableWeight = res.getInteger(R.integer.lobby_ring_table_weight);
    int avgPotWeight = res.getInteger(R.integer.lobby_ring_avg_pot_weight);
    int flopWeight = res.getInteger(R.integer.lobby_ring_flop_weight);
    int playersWeight = res.getInteger(R.integer.lobby_ring_players_weight);
    int queueWeight = res.getInteger(R.integer.lobby_ring_queue_weight);
    int blindsWeight = res.getInteger(R.integer.lobby_ring_blinds_weight);
    // weight × contentWidth is computed before dividing by weightSum; a weight sum of 0 would
    // throw ArithmeticException.
    tableWidth = tableWeight * contentWidth / weightSum;
    avgPotWidth = avgPotWeight * contentWidth / weightSum;
    flopWidth = flopWeight * contentWidth / weightSum;
    playersWidth = playersWeight * contentWidth / weightSum;
    queueWidth = queueWeight * contentWidth / weightSum;
    blindsWidth = blindsWeight * contentWidth / weightSum;
    // Each complement is the content width minus the truncated column width, so the pair always
    // adds up to contentWidth.
    widthWithoutTable = contentWidth - tableWidth;
    widthWithoutAvgPot = contentWidth - avgPotWidth;
    widthWithoutFlop = contentWidth - flopWidth;
    widthWithoutPlayers = contentWidth - playersWidth;
    widthWithoutQueue = contentWidth - queueWidth;
    widthWithoutBlinds = contentWidth - blindsWidth;
  }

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
  public final int queueWidth;
  public final int widthWithoutQueue;
  public Rect tableRect;
  public Rect avgPotRect;
  public Rect flopRect;
  public Rect playersRect;
  public Rect blindsRect;
  public Rect leftRect;
  public Rect rightRect;
  public final int itemHeight;
  public Rect queueRect;
  public Rect bottomRect;
}
