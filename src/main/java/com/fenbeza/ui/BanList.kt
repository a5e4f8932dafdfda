/*
 * Loads a list of banned player names from the engine's key-value store, answers exact-match
 * lookups, builds the styled notice shown when a name is added or removed, and writes the list
 * back. Names live in memory in bannedNames between the constructor's load and saveBanList's
 * store, both under the "BAN" key.
 */
package com.fenbeza.ui

import android.graphics.Color
import com.fenbeza.platform.R

class BanList(private val engine: ScreenEngine) {
    @JvmField
    val bannedNames: MutableList<String> = ArrayList()

    init {
        // A missing or empty value leaves the list empty.
        val list = engine.environment.store.getString("BAN")
        if (list != null && list.length > 0) {
            // names are stored space-separated; only names of 3 to 12 characters are taken
            val banned = list.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            for (s in banned) {
                if (s.length in 3..12) {
                    bannedNames.add(s)
                }
            }
        }
    }

    /**
     * The match is exact and case-sensitive. Duplicates are not filtered, so a name may appear
     * more than once.
     */
    fun isBanned(name: String): Boolean = bannedNames.contains(name)

    /**
     * Produces the name in bold orange, then a white space and the added or removed string picked
     * by isBan.
     */
    fun formatBanMessage(name: String?, isBan: Boolean): CharSequence {
        val context = engine.environment.context
        val builder = StyledTextBuilder2()
        builder.enableBold()
        builder.setForegroundColor(context.asColors().get(R.color.orange_color))
        builder.appendText(name)
        builder.setForegroundColor(Color.WHITE)
        builder.appendText(" ")
        builder.appendText(
                context.resources.asStrings().get(if (isBan) R.string.table_banlist_added else R.string.table_banlist_removed))
        return builder.getText()
    }

    /**
     * Joins names with single spaces in the format the constructor reads back. ["alice", "bob"]
     * folds to "alice bob " and trims to "alice bob"; an empty list stores an empty string.
     */
    fun saveBanList() =
            engine.environment.store
                    .setString("BAN", bannedNames.fold(StringBuilder(), { builder, s -> builder.append(s).append(' ') })
                            .toString().trim { it <= ' ' })

    companion object {
        private const val CHAT_PREFS_KEY = "mopo-chats"
    }
}
