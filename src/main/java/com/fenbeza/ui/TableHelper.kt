/*
 * Helpers for a card table. They wrap a name into short word groups, find the largest contribution
 * among players in status 0 or 3, count players in status 0 and choose the turn timeout from the
 * table's stage and turn seat.
 */
package com.fenbeza.ui

internal object TableHelper {
    @JvmStatic
    fun splitWords(name: String): List<String> {
        val list = name.split(" ".toRegex())
        // Trailing empty strings from split are dropped, so "Ann " yields only ["Ann"].
        val res: MutableList<String> = ArrayList<String>(list.subList(0, list.size - list.reversed().takeWhile { it == "" }.count()))

        // Joins a short word with the next one while their combined length stays below 8
        var i = 0
        while (i != res.size) {
            if (res[i].length > 7) {
                i++
                continue
            }

            // The space isn't counted, so "Abc Defg" (3+4) can reach 8 characters. Without i++ the
            // merged word may take in the next one: "Al Bo Carlos" gives ["Al Bo", "Carlos"].
            if (i < res.size - 1 && res[i].length + res[i + 1].length < 8) {
                res[i] = "${res[i]} ${res[i + 1]}"
                res.removeAt(i + 1)
                continue
            }
            i++
        }
        return res
    }

    @JvmStatic
    fun maxChips(players: Array<PlayerState?>): Long {
        // Stays 0 when no player qualifies.
        var maxChips = 0L
        for (p in players.indices) {
            val player = players[p]
            if (player != null && (player.status == 0 || player.status == 3) && player.contributed > maxChips) {
                maxChips = player.contributed
            }
        }
        return maxChips
    }

    @JvmStatic
    fun countSeatedPlayers(players: Array<PlayerState?>): Int {
        return players.count { it != null && it.status == 0 }
    }

    @JvmStatic
    fun getTableLimit(table: TablePlayer): Int {
        val limit: Int
        if (table.stage == 5.toByte()) {
            // Stage 5 uses a third of normalTimeout; 30 gives 10.
            limit = (table.normalTimeout / 3).toInt()
        } else if (table.turnSeat == -1) {
            limit = table.normalTimeout.toInt()
        } else if (table.seats[table.turnSeat].isReady) {
            limit = if (table.seats[table.turnSeat].hasCards()) table.normalTimeout.toInt() else table.shortTimeout.toInt()
        } else {
            limit = table.longTimeout.toInt()
        }
        return limit
    }
}
