// Stand-in for the game server, which is not rebuilt: one client connection and its replies.
package com.fenbeza.stub;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.util.List;
import java.util.Map;

/**
 * Reads the handshake (80 HH LL 80 05 03 02 BH BL body) and answers 00, varint length, reply;
 * then reads requests (type byte, varint length, body) and writes replies (varint type, varint
 * length, payload), each computed from its request as the client's packet readers take it.
 */
final class Connection implements Runnable {
    private final GameServer server;
    private final Socket socket;
    private OutputStream out;
    volatile Accounts.Account account;

    Connection(GameServer server, Socket socket) {
        this.server = server;
        this.socket = socket;
    }

    @Override
    public void run() {
        try {
            InputStream in = new BufferedInputStream(socket.getInputStream());
            out = socket.getOutputStream();
            handshake(in);
            while (true) {
                int type = Wire.readByte(in);
                int length = (int) Wire.readNumber(in);
                answer(type, Wire.readFully(in, length));
            }
        } catch (Exception e) {
            if (!socket.isClosed()) GameServer.log("connection ends: " + e);
        } finally {
            close();
        }
    }

    private void handshake(InputStream in) throws IOException {
        byte[] head = Wire.readFully(in, 3);
        if ((head[0] & 0xFF) != 0x80) throw new IOException("not a handshake");
        byte[] frame = Wire.readFully(in, (head[1] & 0xFF) << 8 | head[2] & 0xFF);
        if ((frame[0] & 0xFF) != 0x80 || frame[1] != 5 || frame[2] != 3 || frame[3] != 2) {
            throw new IOException("unknown handshake kind");
        }
        int bodyLength = (frame[4] & 0xFF) << 8 | frame[5] & 0xFF;
        byte[] body = new byte[bodyLength];
        System.arraycopy(frame, 6, body, 0, bodyLength);
        Wire.Reader r = new Wire.Reader(body);
        String device = r.readString();
        String ip = r.readString();
        r.readInt(); // application id
        r.readInt();
        r.readInt();
        r.readBool();
        r.readBool(); // new user
        r.readInt();
        r.readInt();
        int build = r.readInt();
        String lastLogin = r.readString();
        GameServer.log("handshake: build " + build + ", ip '" + ip + "', device '" + device + "', last login '" + lastLogin + "'");

        Wire.Writer reply = new Wire.Writer().bool(false);
        boolean update = build < server.latestBuild;
        reply.bool(update);
        if (update) {
            reply.bool(build < server.minimumBuild).string(server.updateUrl).string(server.updateMessage);
        }
        byte[] payload = reply.bytes();
        synchronized (this) {
            out.write(0);
            out.write(new Wire.Writer().number(payload.length).raw(payload).bytes());
            out.flush();
        }
    }

    private void answer(int type, byte[] body) throws IOException {
        Wire.Reader r = new Wire.Reader(body);
        Accounts accounts = server.accounts;
        Accounts.Account me = account;
        switch (type) {
            case 93: { // service URLs
                Wire.Writer w = new Wire.Writer().number(server.services.size());
                for (Map.Entry<String, String> entry : server.services.entrySet()) {
                    w.string(entry.getKey()).string(entry.getValue());
                }
                send(93, w.bytes());
                break;
            }
            case 2: // login: name, password
                login(r.readString(), r.readString());
                break;
            case 1: { // registration: name, password, birth date, e-mail, affiliate
                String name = r.readString();
                String password = r.readString();
                r.readLong();
                String email = r.readString();
                String refused = accounts.register(name, password, email);
                GameServer.log("registration of " + name + ": " + (refused == null ? "added" : refused));
                Wire.Writer w = new Wire.Writer().bool(refused == null);
                if (refused != null) w.string(refused);
                send(1, w.bytes());
                break;
            }
            case 55: { // a name to register: allowed, free, the name
                String name = r.readString();
                send(55, new Wire.Writer().bool(name.matches("[\\p{L}\\p{N}_]{3,16}"))
                        .bool(accounts.find(name) == null).string(name).bytes());
                break;
            }
            case 56: { // a password to register, and the name: allowed, strong, name, password
                String password = r.readString();
                String name = r.readString();
                boolean strong = name.isEmpty() || !password.toLowerCase().contains(name.toLowerCase());
                send(56, new Wire.Writer().bool(password.matches("\\S{6,32}")).bool(strong)
                        .string(name).string(password).bytes());
                break;
            }
            case 28: { // forgotten password: e-mail, name
                String email = r.readString();
                String name = r.readString();
                send(28, forgotten(accounts.withEmail(email), name));
                break;
            }
            case 29: // ping
                server.pings.incrementAndGet();
                send(30, new byte[0]);
                break;
            case 30: // the client's answer to a ping
                break;
            case 88: // filters
                send(88, LobbyFilters.reply(r, me != null ? me : new Accounts.Account("", "", ""), server.lobby));
                break;
            case 87: // a filter saved
                if (me != null) LobbyFilters.save(body, me);
                send(87, new byte[0]);
                break;
            case 45: // balance: five amounts, avatar, a byte and a flag
                if (me != null) {
                    send(45, new Wire.Writer().number(me.cash).number(0).number(me.chips).number(0).number(me.points)
                            .number(me.avatar).number(me.rank).bool(false).bytes());
                }
                break;
            case 48: // unread support messages: one flag each; this stand-in keeps none
                send(48, new Wire.Writer().number(0).bytes());
                break;
            case 74: send(74, LobbyPlay.tourInfo(server.lobby, r.readLong(), me)); break; // a tournament's info
            case 42: send(42, Tournaments.register(server.lobby, r, me)); TourPlay.startFull(server); break; // (un)registration in a tournament; a full sit and go starts
            case 82: TourPlay.rematch(this, r, server); break; // the answer to a rematch
            case 75: send(75, TourPlay.stage(r.readLong(), me)); break; // a sit and go's stage and place
            case 81: send(81, Tournaments.similar(server.lobby, r.readLong())); break; // a similar tournament
            case 103: send(103, Tournaments.unregisterSpin(server.lobby, r.readLong(), me)); break; // a spin unregistration
            case 96: send(96, LobbyPlay.quickSitAndGo(server.lobby, r, me)); break; // quick-start sit and go
            case 104: send(104, LobbyPlay.quickSpin(server.lobby, r, me)); break; // quick-start spin game
            case 95: send(95, LobbyPlay.quickRing(server.lobby, r)); break; // quick-start ring table
            case 97: send(97, LobbyPlay.quickNext(server.lobby, r)); break; // quick-start next table
            case 60: NextHands.sat(this, server.lobby, LobbyPlay.nextSit(server.lobby, r, me)); break; // a sit at a next table, then its first hand
            case 102: send(102, LobbyPlay.registerSpin(server.lobby, r.readLong(), me)); SpinPlay.startFull(server); break; // spin registration; a full spin game starts
            case 3: { // ring tables of a money mode, through the ring filter saved under its code
                int mode = r.readInt();
                byte[] filter = null;
                if (me != null) {
                    synchronized (me.filters) {
                        filter = me.filters.get(mode);
                    }
                }
                send(3, server.lobby.tableList(mode, filter));
                break;
            }
            case 59: // next tables: the first flag asks for play chips
                send(59, server.lobby.nextList(r.readBool() ? 0 : 1));
                break;
            case 101: // spin games: the flag asks for real money
                send(101, server.lobby.tournamentList(r.readBool() ? 1 : 0, SpinPlay.tickets(me)));
                break;
            case 37: { // sit and gos or tournaments: money mode, a sit-and-go flag, else an MPS flag
                int mode = r.readInt();
                boolean sitAndGo = r.readBool();
                boolean mps = !sitAndGo && r.readBool();
                send(37, server.lobby.roomList(mode, sitAndGo, mps, LobbyFilters.saved(me, sitAndGo ? 2 + mode : mps ? 6 : 4 + mode)));
                break;
            }
            case 71: // the quick-start filter sets
                send(71, server.lobby.filterSet());
                break;
            case 64: if (me != null) send(64, Options.categories(me)); break; // the option categories
            case 65: if (me != null) Options.change(r, me, this); break; // an option changed: id, value
            case 94: Notices.opened(r, me); break; // an app message opened: its id
            case 4: Table.join(this, r, server.lobby); break; // a table joined: its state
            case 105: Table.reserve(this, r, server.lobby); break; // a seat reserved or given back
            case 50: Table.sitParams(this, r, server.lobby); break; // the buy-in range and balance
            case 5: Table.sit(this, r, server.lobby); break; // a sit with a buy-in
            case 15: Table.action(this, r, server.lobby); break; // the player's action on a turn
            case 14: break; // the player saw a turn
            case 31: Chat.send(this, r, server.lobby); break; // a chat line at a table
            case 91: Notes.save(this, r); break; // a note on a player written, changed or cleared
            case 66: HandHistory.hands(this, r, server.lobby); break; // a table's past hands
            case 92: HandHistory.link(this, r, server.lobby); break; // a link to share a hand
            case 99: // a portal page
                send(99, server.portal.answer(r, me));
                break;
            case 100: // a portal image
                send(100, Portal.image(r));
                break;
            case 17: Table.standUp(this, r, server.lobby, false); break; // the player stands up
            case 19: Table.standUp(this, r, server.lobby, true); break; // the player leaves the table
            case 18: Table.rebuy(this, r, server.lobby); break; // a rebuy
            case 16: SitOut.request(this, r, server.lobby); break; // "I am back" at a table
            case 63: NextHands.next(this, r, server.lobby); break; // NEXT!: a folded player goes on to the next table
            case 107: WaitingList.toggle(this, r, server.lobby); break; // a full table's waiting list joined or left
            case 76: TourPlay.buy(this, r, server); break; // a rebuy, double rebuy or add-on at a tournament table
            case 79: TourPlay.decline(this, r, server); break; // a tournament finished instead of a rebuy
            default:
                GameServer.log("no answer to packet " + type + " (" + body.length + " bytes)");
        }
    }

    private void login(String name, String password) throws IOException {
        Accounts.Account found = server.accounts.check(name, password);
        GameServer.log("login " + name + ": " + (found != null ? "ok" : "refused"));
        if (found == null) {
            send(2, new Wire.Writer().string(name).bool(false).bool(false)
                    .string("Wrong name or password").bytes());
            return;
        }
        // One connection per account: an earlier one is kicked out.
        for (Connection other : server.snapshot()) {
            if (other != this && other.account == found) other.kick();
        }
        account = found;
        Wire.Writer w = new Wire.Writer().string(found.name).bool(true);
        w.number(0); // tables the player sits at
        w.number(0); // tournaments the player is in
        w.number(found.cash).number(0).number(found.chips).number(0).number(0);
        w.number(-1);
        w.raw(Options.gameSettings(found)); // the account's sound, vibration, -, four-colour deck
        w.number(found.chips);
        send(2, w.bytes());
    }

    /** Packet 28: nothing present means the reminder went out; flagged asks for the name too. */
    private static byte[] forgotten(List<Accounts.Account> withEmail, String name) {
        Wire.Writer w = new Wire.Writer();
        if (withEmail.isEmpty()) {
            return w.bool(true).string("No account has this e-mail").bool(false).bytes();
        }
        if (withEmail.size() > 1 && name.isEmpty()) {
            return w.bool(true).string("").bool(true).bytes();
        }
        for (Accounts.Account account : withEmail) {
            if (withEmail.size() == 1 || account.name.equalsIgnoreCase(name)) {
                GameServer.log("password reminder for " + account.name + " to " + account.email);
                return w.bool(false).bytes();
            }
        }
        return w.bool(true).string("No account " + name + " has this e-mail").bool(false).bytes();
    }

    /** Packet 58: the client shows that the server put it out. */
    void kick() {
        try {
            send(58, new byte[0]);
        } catch (IOException ignored) {
        }
        account = null;
    }

    synchronized void send(int type, byte[] payload) throws IOException {
        out.write(new Wire.Writer().number(type).number(payload.length).raw(payload).bytes());
        out.flush();
    }

    void close() {
        account = null;
        synchronized (server.connections) {
            server.connections.remove(this);
        }
        try {
            socket.close();
        } catch (IOException ignored) {
        }
    }
}
