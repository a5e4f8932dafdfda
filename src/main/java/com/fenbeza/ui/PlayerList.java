/*
 * Ordered player entries parsed from text, with a current index that currentName reads and the
 * iterator starts from. parse reads either a signed format, checked against an embedded DSA public
 * key before use, or a plain format. Both formats reject a result with no entries. Equality
 * compares the entries in order and ignores the index.
 */
package com.fenbeza.ui;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PlayerList implements Iterable<PlayerEntry> {
    /**
     * Defaults to 0 and is not bounded here, so it must stay inside the list for currentName to
     * work.
     */
    public int index;
    public final List<PlayerEntry> entries;

    private PlayerList() {
        this.entries = new ArrayList<>();
    }

    public final String currentName() {
        return this.entries.get(this.index).name;
    }

    private void addEntry(String name, int seat) {
        this.entries.add(new PlayerEntry(name, seat));
    }

    public static PlayerList parse(String text, boolean signed) {
        PlayerList playerList = new PlayerList();
        if (signed) {
            // First line holds the "name:number" entries, second line their signature
            String[] lines = text.split("\\r?\\n");
            String body = lines[0];
            // A text with no second line throws ArrayIndexOutOfBoundsException here.
            String signature = lines[1];
            if (!ArrayUtils.verifyDsaSignature("MIIBtzCCASwGByqGSM44BAEwggEfAoGBAP1/U4EddRIpUt9KnC7s5Of2EbdSPO9EAMMeP4C2USZpRV1AIlH7WT2NWPq/xfW6MPbLm1Vs14E7gB00b/JmYLdrmVClpJ+f6AR7ECLCT7up1/63xhv4O1fnxqimFQ8E+4P208UewwI1VBNaFpEy9nXzrith1yrv8iIDGZ3RSAHHAhUAl2BQjxUjC8yykrmCouuEC/BYHPUCgYEA9+GghdabPd7LvKtcNrhXuXmUr7v6OuqC+VdMCz0HgmdRWVeOutRZT+ZxBxCBgLRJFnEj6EwoFhO3zwkyjMim4TwWeotUfI0o4KOuHiuzpnWRbqN/C/ohNWLx+2J6ASQ7zKTxvqhRkImog9/hWuWfBpKLZl6Ae1UlZAFMO/7PSSoDgYQAAoGAKJqO6TKlsIT86FXr9veq4CpGylhbLbe8RUSzYPZZTns2hqkY03DqAwd31lOEimQ8AXZ5LyhqkAEXCFNzadAaZvg4bjrf8uTzFwSE2s2jdoi9Fu2AMDULK5SV8IHP3ChqlTiKGxMfwL5ClfuB5GquR6RXeYOcJS6SjJJVqf4C2YI=", body.getBytes(), signature)) {
                throw new IllegalArgumentException("failed signature");
            }
            // Each whitespace-separated token is split at its first colon, so "p1:3 p2:7" gives
            // seats 3 and 7. A token without a colon, or with a non-numeric seat, throws.
            for (String token : body.split("\\s+")) {
                String entry = token.trim();
                int separator = entry.indexOf(58);
                playerList.addEntry(entry.substring(0, separator), Integer.valueOf(entry.substring(separator + 1)).intValue());
            }
        } else {
            // Splits on any single colon, plus sign or whitespace character, then pairs the tokens
            // as name and seat, so "p1:3 p2:7" puts p1 at seat 3 and p2 at seat 7. An odd token
            // count throws on the missing seat.
            String[] parts = text.split("[[:]+\\s+]");
            for (int i = 0; i < parts.length; i += 2) {
                playerList.addEntry(parts[i], Integer.parseInt(parts[i + 1]));
            }
        }
        if (playerList.entries.size() == 0) {
            throw new IllegalArgumentException("empty list");
        }
        return playerList;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof PlayerList)) {
            return false;
        }
        PlayerList other = (PlayerList) object;
        if (this.entries.size() == other.entries.size()) {
            int i = 0;
            while (i < this.entries.size()) {
                if (!this.entries.get(i).equals(other.entries.get(i))) {
                    return false;
                }
                ++i;
            }
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Size alone is a coarse hash, but it is consistent with equals, since equal lists have
        // equal sizes.
        return this.entries.size();
    }

    // Iteration starts at the current entry and wraps around the list
    @Override
    public Iterator<PlayerEntry> iterator() {
        PlayerListIterator iterator = new PlayerListIterator(this);
        iterator.start = this.index;
        return iterator;
    }
}
