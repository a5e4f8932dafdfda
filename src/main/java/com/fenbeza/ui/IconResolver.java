/*
 * Maps five fixed icon keys to file suffixes. It builds a drawable source from the resource named
 * "player_icon_" plus the suffix, using the context of the given CardImageLoader2.
 */
package com.fenbeza.ui;

import android.support.v4.util.SimpleArrayMap;


final class IconResolver implements CardFactory {
   private final SimpleArrayMap<String, String> iconNames;
   private final CardImageLoader2 resources;

   IconResolver(CardImageLoader2 resources) {
      this.iconNames = new SimpleArrayMap<>();
      this.resources = resources;
      this.iconNames.put("noteIcon1", "fish");
      this.iconNames.put("noteIcon2", "shark");
      this.iconNames.put("noteIcon3", "donkey");
      this.iconNames.put("noteIcon4", "bull");
      this.iconNames.put("noteIcon5", "rock");

   }

   @Override
   public final SizedDrawableSource create(String iconName) {
      String iconFile = this.iconNames.get(iconName);
      if(iconFile == null) {
         // An unknown key throws IllegalArgumentException carrying that key. A known key resolves,
         // for example, "noteIcon2" to "player_icon_shark".
         throw new IllegalArgumentException(iconName);
      } else {
         return DrawableCard.fromResource(this.resources.context, "player_icon_" + iconFile);
      }
   }
}
