/*
 * Shows at most one table hint when a table becomes ready, choosing it from the table key and game
 * settings. Each shown hint is counted in its own preference counter. Tables whose key has a
 * primary part get no hint.
 */
package com.fenbeza.ui;

import com.fenbeza.platform.R;

public final class TableNotificationHelper {
   // Shows a table type hint at most three times per hint.
   public static void showTableHint(TablePlayer table) {
      // The table is marked ready before any check, so this happens even when no hint is shown.
      table.ready = true;
      ScreenEngine engine = table.getGameHost();
      PreferenceStore prefs = engine.environment.getRoot();
      AppMessenger messenger = engine.activity.getSettings();
      GameType settings = table.gameSettings;
      if(!table.tableKey.hasPrimary()) {
         // Temporary keys only ever get the fast-fold hint, and only while the table is playing.
         if(table.tableKey.temporary) {
            if(table.isPlaying()) {
               int count = prefs.getInt("table_fast_fold_count", 0);
               // Counts 0, 1 and 2 show the hint and store count + 1; from 3 on, the hint stays
               // hidden.
               if(count < 3) {
                  messenger.showResource(R.string.table_notification_fast_fold, 3000L);
                  prefs.setInt("table_fast_fold_count", count + 1);
               }
            }
         } else {
            int count;
            // The order of checks decides overlaps: a synthetic key gets the PLO hint even if
            // variant is 2, and variant 2 takes precedence over any tier.
            if(table.tableKey.synthetic) {
               count = prefs.getInt("table_plo_count", 0);
               if(count < 3) {
                  messenger.showResource(R.string.table_notification_plo, 7000L);
                  prefs.setInt("table_plo_count", count + 1);
               }
            } else if(settings.variant == 2) {
               count = prefs.getInt("table_fast_notify_count", 0);
               if(count < 3) {
                  messenger.showResource(R.string.table_notification_fast_table, 5000L);
                  prefs.setInt("table_fast_notify_count", count + 1);
               }
            } else if(settings.tier == 1) {
               count = prefs.getInt("table_short_notify_count", 0);
               if(count < 3) {
                  messenger.showResource(R.string.table_notification_short_stack, 5000L);
                  prefs.setInt("table_short_notify_count", count + 1);
               }
            } else if(table.gameSettings.tier == 3) {
               count = prefs.getInt("table_deep_notify_count", 0);
               if(count < 3) {
                  engine.activity.getSettings().showResource(R.string.table_notification_deep_stack, 5000L);
                  prefs.setInt("table_deep_notify_count", count + 1);
               }
            }
         }
      }

   }
}
