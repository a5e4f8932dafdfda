// Stand-in for the game server, which is not rebuilt: the lobby filters of packet 88.
package com.fenbeza.stub;

/**
 * Answers packet 88 (the filter codes the client asks for) with, for each code, the filter that
 * the account saved through packet 87, or an open default. An entry is code, version, then the
 * fields as the client's EntityCodec reads them; a saved 87 body has exactly that layout.
 */
final class LobbyFilters {

    static byte[] reply(Wire.Reader request, Accounts.Account account, Lobby lobby) {
        int count = request.readInt();
        Wire.Writer w = new Wire.Writer().number(count);
        for (int i = 0; i < count; i++) {
            int code = request.readInt();
            byte[] saved;
            synchronized (account.filters) {
                saved = account.filters.get(code);
            }
            java.util.List<byte[]> quick = lobby.quickEntries(code);
            if (saved != null) {
                w.raw(saved);
            } else if (!quick.isEmpty()) { // the quick start's first choice
                w.number(code).number(1).raw(quick.get(0));
            } else {
                w.number(code).number(1);
                writeDefault(w, code);
            }
        }
        return w.bytes();
    }

    /** Packet 87: keeps the body under the code it starts with. */
    static void save(byte[] body, Accounts.Account account) {
        int code = new Wire.Reader(body).readInt();
        synchronized (account.filters) {
            account.filters.put(code, body);
        }
    }

    /** The filter the account saved under the code, or null. */
    static byte[] saved(Accounts.Account account, int code) {
        if (account == null) return null;
        synchronized (account.filters) {
            return account.filters.get(code);
        }
    }

    static void writeDefault(Wire.Writer w, int code) {
        switch (code) {
            case 0: case 1: // ring: 12 flags, then the big blind range
                bools(w, 12);
                w.number(0).number(Long.MAX_VALUE);
                break;
            case 2: case 3: // sit and go: 22 flags
                bools(w, 22);
                break;
            case 4: case 5: case 6: // tournaments and MPS: 16 flags
                bools(w, 16);
                break;
            case 7: case 8: // quick ring: limit 0..3, seats 2/4/6/10, stake > 0, id range
                w.number(0).number(6).number(1).number(1).number(1);
                break;
            case 9: case 10: // quick sit and go: game 0, kind 0/2/3/4, buy-in > 0, speed 0..3, variant
                w.number(0).number(0).number(1).number(0).number(0);
                break;
            case 11: case 12: // quick next: tier 0..3, seats 2/4/6/10, points > 0
                w.number(0).number(6).number(1);
                break;
            default: // quick spin: a duration
                w.number(1);
        }
    }

    private static void bools(Wire.Writer w, int count) {
        for (int i = 0; i < count; i++) w.bool(true);
    }

    private LobbyFilters() {
    }
}
