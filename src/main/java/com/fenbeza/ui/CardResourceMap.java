/*
 * Translates key names into drawable resource names and loads the matching resource. Iterating
 * yields the key names, which the loader registers as transient keys.
 */
package com.fenbeza.ui;

import java.util.Iterator;

final class CardResourceMap implements CardFactory, Iterable<String> {

    private final CardImageLoader2 owner;
    final MetricsCache<String, String> resourceNames = new MetricsCache<>();


    @Override
    public SizedDrawableSource create(String name) {
        // The name is translated first; for example, cardBack becomes card_back and avatar7
        // becomes player_avatar_7.
        String name2 = resourceNames.get(name);
        return DrawableCard.fromResource(owner.context, name2);
    }

    @Override
    public Iterator<String> iterator() {
        return resourceNames.keySet().iterator();
    }

    CardResourceMap(CardImageLoader2 owner) {
        this.owner = owner;
        // avatarSupport loads the same resource as avatar0.
        resourceNames.put("avatarSupport", "player_avatar_0");

        resourceNames.put("ticket", "ticket");
        resourceNames.put("cardBack", "card_back");
        resourceNames.put("dealer", "dealer");
        resourceNames.put("playerNote", "player_note");
        resourceNames.put("mpcLogo", "mpc_logo");
        resourceNames.put("mpcLink", "mpc_link");

        // The inclusive bound registers avatar0 through avatar20, which is 21 entries.
        for (int i = 0; i <= 20; i++) {
            resourceNames.put("avatar" + i, "player_avatar_" + i);
        }


    }
}
