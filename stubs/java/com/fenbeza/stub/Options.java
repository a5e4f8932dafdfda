// Stand-in for the game server, which is not rebuilt: the account options of packets 64, 65 and 49.
package com.fenbeza.stub;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Two option categories, each option as the client's OptionCategoriesPacket reads it: id, label,
 * kind (5 a switch, 10 a choice with its labels), value, a tag flag, then a flag and the option
 * and values it shows under. Values are kept per account; a change (packet 65) answers the id and
 * its new value, and a change of SOUND, VIBRO or COLOR_DECK also sends packet 49 with all three.
 */
final class Options {
    private static final String[][] GAME = {{"SOUND", "Sound"}, {"VIBRO", "Vibration"}, {"COLOR_DECK", "Four-colour deck"}};
    private static final String[] CHAT_CHOICES = {"Everyone", "Friends", "Nobody"};
    private static final Map<Accounts.Account, Map<String, Integer>> values = new WeakHashMap<>();

    private static synchronized Map<String, Integer> of(Accounts.Account account) {
        return values.computeIfAbsent(account, a -> new java.util.HashMap<>(Map.of(
                "SOUND", 1, "VIBRO", 1, "COLOR_DECK", 0, "CHAT", 0, "CHAT_FILTER", 1)));
    }

    /** Packet 64: the categories with the account's values. */
    static synchronized byte[] categories(Accounts.Account account) {
        Map<String, Integer> v = of(account);
        Wire.Writer w = new Wire.Writer().bool(true).number(2);
        w.string("Game").number(GAME.length);
        for (String[] option : GAME) {
            w.string(option[0]).string(option[1]).number(5).number(v.get(option[0])).bool(false).bool(false);
        }
        w.string("Privacy").number(2);
        w.string("CHAT").string("Chat").number(10).number(CHAT_CHOICES.length);
        for (String choice : CHAT_CHOICES) w.string(choice);
        w.number(v.get("CHAT")).bool(false).bool(false);
        // The bad-word filter shows while CHAT is 0 or 1.
        w.string("CHAT_FILTER").string("Chat filter").number(5).number(v.get("CHAT_FILTER")).bool(false)
                .bool(true).string("CHAT").number(2).raw(new byte[] {0, 1});
        return w.bytes();
    }

    /**
     * Packet 65, id and new value: answers status 0, id, value, no tag (an unknown id status 1),
     * then packet 49 when a game option changed.
     */
    static void change(Wire.Reader request, Accounts.Account account, Connection connection) throws java.io.IOException {
        String id = request.readString();
        int value = request.readInt();
        Map<String, Integer> v;
        synchronized (Options.class) {
            v = of(account);
            if (!v.containsKey(id)) {
                connection.send(65, new Wire.Writer().number(1).bytes());
                return;
            }
            v.put(id, value);
        }
        GameServer.log("option " + id + " of " + account.name + ": " + value);
        connection.send(65, new Wire.Writer().number(0).string(id).number(value).bool(false).bytes());
        if (isGameSetting(id)) connection.send(49, gameSettings(account));
    }

    /** Packet 49: sound, vibration, a flag, four-colour deck. */
    static synchronized byte[] gameSettings(Accounts.Account account) {
        Map<String, Integer> v = of(account);
        return new Wire.Writer().bool(v.get("SOUND") != 0).bool(v.get("VIBRO") != 0).bool(false)
                .bool(v.get("COLOR_DECK") != 0).bytes();
    }

    private static boolean isGameSetting(String id) {
        for (String[] option : GAME) if (option[0].equals(id)) return true;
        return false;
    }
}
