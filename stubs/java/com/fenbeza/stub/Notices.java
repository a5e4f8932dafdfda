// Stand-in for the game server, which is not rebuilt: the notices it pushes to a signed-in account.
package com.fenbeza.stub;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

/**
 * App messages (packet 85: id, text, an address that a click opens, or none) and tournament-start
 * notices (packet 44: tournament id, text, the tournament of a table the player sits at or -1),
 * sent on the operator's word to the connections signed in as a name; packet 94 says which message
 * the player opened.
 */
public final class Notices {
    private static final AtomicLong nextId = new AtomicLong(1);
    /** The ids of the messages each account opened (packet 94), by account name. */
    public static final Map<String, List<Long>> opened = new ConcurrentHashMap<>();

    /** Packet 85 to name's connections; the message's id, or -1 when name is not signed in. */
    public static long message(GameServer server, String name, String text, String address) {
        long id = nextId.getAndIncrement();
        return push(server, name, 85, new Wire.Writer().number(id).string(text).string(address).bytes()) ? id : -1;
    }

    /** Packet 44: the tournament starts; false when name is not signed in. */
    public static boolean tournamentStarts(GameServer server, String name, long tournamentId, String text) {
        return push(server, name, 44, new Wire.Writer().number(tournamentId).string(text).number(-1).bytes());
    }

    private static boolean push(GameServer server, String name, int type, byte[] payload) {
        boolean sent = false;
        for (Connection connection : server.snapshot()) {
            Accounts.Account account = connection.account;
            if (account != null && account.name.equalsIgnoreCase(name)) {
                try {
                    connection.send(type, payload);
                    sent = true;
                } catch (IOException e) {
                    GameServer.log("notice to " + name + " not sent: " + e);
                }
            }
        }
        return sent;
    }

    /** Packet 94: the player opened the message with this id. */
    static void opened(Wire.Reader request, Accounts.Account account) {
        long id = request.readLong();
        if (account != null) opened.computeIfAbsent(account.name, n -> new CopyOnWriteArrayList<>()).add(id);
    }
}
