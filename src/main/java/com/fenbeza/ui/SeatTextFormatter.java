/*
 * Builds styled text of a table's seated player names, each followed by a space, colouring the
 * hero orange and the others alternating between two greens.
 */
package com.fenbeza.ui;

import android.graphics.Color;

public final class SeatTextFormatter {
  private static final int heroColor = Color.rgb(255, 136, 0);
  private static final int baseColor = Color.rgb(149, 199, 120);
  private static final int altColor = Color.rgb(98, 156, 64);
  public static String heroName;

  public static CharSequence formatPlayers(TableData tableData) {
    CharSequence result;
    if (tableData.players.length == 0) {
      result = "";
    } else {
      StyledTextBuilder2 log = new StyledTextBuilder2();
      boolean alternate = false;
      Player[] players = tableData.players;
      for (Player player : players) {
        if (player != null) {
          // The hero match ignores case, and a null heroName never matches; null seats are skipped
          // without flipping the alternation, while the hero still flips it.
          if (player.name.equalsIgnoreCase(heroName)) {
            log.setForegroundColor(heroColor);
          } else if (alternate) {
            log.setForegroundColor(altColor);
          } else {
            log.setForegroundColor(baseColor);
          }
          log.appendText(player.name + " ");
          alternate = alternate ? false : true;
        }
      }
      result = log.text;
    }

    return result;
  }
}
