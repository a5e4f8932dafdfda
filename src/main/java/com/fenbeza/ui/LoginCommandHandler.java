/*
 * Handles each InSessionPacket unless the manager is already in state 8. A packet without a
 * message fills the client session and rejoins the tournaments and tables it lists. It then enters
 * state 8, resets the social state and reloads pinned seats while onLogin is posted to listeners.
 * A packet with a message leaves the manager in state 6, clears the session key when success is
 * false, and passes the message to listeners as a login error.
 */
package com.fenbeza.ui;

import org.acra.ACRA;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class LoginCommandHandler implements Function1 {
    private final ConnectionManager manager;

    @Override
    public final Object invoke(Object obj) {
        ConnectionManager loginManager = this.manager;
        InSessionPacket packet = (InSessionPacket) obj;
        if (loginManager.state != 8) {
            ClientSession session = loginManager.engine.session.session;
            Intrinsics.checkParameterIsNotNull(packet, "command");
            if (packet.message == null) {
                // The login name and balance come from the packet, and the login is attached to
                // error reports.
                session.userLogin = packet.session.username;
                session.balance = packet.session.limit;
                ACRA.getErrorReporter().putCustomData("login", session.userLogin);
                session.settings.onCommand((Packet) packet);
                TourManager tours = session.tours;
                // Each listed spin tournament is rejoined through the tour manager in slot -1,
                // with a PrefetchCallback for the result.
                for (long it : packet.session.spinTournamentIds) {
                    tours.joinTourInSlot(new TableId(it, -1L, false, false), -1, new PrefetchCallback(tours, it));
                }
                TableManager tables = session.tables;
                for (TableId it2 : packet.session.tableIds) {
                    // Tables already active are skipped; the rest are joined by a
                    // TableJoinController when they have a primary id, and only refreshed
                    // otherwise.
                    if (!tables.activeTables.containsKey(it2)) {
                        if (it2.hasPrimary()) {
                            new TableJoinController(tables.engine, it2).join();
                        } else {
                            tables.refreshTable(it2);
                        }
                    }
                }
            } else if (session.userLogin.length() != 0) {
                // Logs out only when a user name is already recorded, passing true when the
                // packet's success flag is false.
                session.logout(!packet.success);
            }
            if (packet.message == null) {
                // State 8 is entered before onLoggedIn and the onLogin post, so anything they
                // reach sees isConnected as true.
                loginManager.setState(8);
                loginManager.engine.environment.onLoggedIn();
                loginManager.engine.environment.post(OnLoginRunnable.create(loginManager.connectionListeners));
                session = loginManager.engine.session.session;
                SocialManager friends = session.socialManager;
                friends.vk.reset();
                friends.twitter.reset();
                // Each social flag defaults to true when the store holds no value.
                friends.fbChecked = friends.app.environment.getStore().getBoolean("FB_CHECKED", true);
                friends.twChecked = friends.app.environment.getStore().getBoolean("TW_CHECKED", true);
                friends.vkChecked = friends.app.environment.getStore().getBoolean("VK_CHECKED", true);
                SeatTextFormatter.heroName = session.userLogin;
                int seatCount = session.pinnedSeats.length;
                for (int index = 0; index < seatCount; index++) {
                    // Each pinned seat is read under a key built from SeatLayouts.getSeatCount(index),
                    // and is -1 when missing.
                    String key = "pin_seat_" + SeatLayouts.getSeatCount(index);
                    session.pinnedSeats[index] = session.engine.environment.getStore().getInt(key, -1);
                }
            } else {
                // Set directly, without the transition side effects of setState
                loginManager.state = 6;
                // The key survives when success is true, so relogin can send it again.
                if (!packet.success) {
                    loginManager.sessionKey = null;
                }
                loginManager.engine.environment.post(new OnLoginErrorRunnable(loginManager, packet));
            }
        }
        return Unit.INSTANCE;
    }

    LoginCommandHandler(ConnectionManager manager) {
        this.manager = manager;
    }
}
