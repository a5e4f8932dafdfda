/*
 * Consumes a pending notification held in the session. It queues an id packet, starts the stored
 * URL action, and clears both attributes so each acts only once.
 */
package com.fenbeza.ui;

final class NotificationRunnable implements Runnable {

    private final LobbyBaseFragment lobby;

    NotificationRunnable(LobbyBaseFragment lobby) {
        this.lobby = lobby;
    }

    @Override
    public final void run() {
        LobbyBaseFragment lobby = this.lobby;
        Long notifId = (Long) lobby.getEngine().session.getAttribute("Notif-Id");
        if (notifId != null) {
            // An id of -1 skips the packet, but it is still cleared and still passed to
            // ActionStarter when a URL is present.
            if (notifId.longValue() != -1) {
                lobby.getEngine().eventBus.queueCallback(new LongPacket(notifId.longValue()));
            }
            lobby.getEngine().session.setAttribute("Notif-Id", null);
        }
        String str = (String) lobby.getEngine().session.getAttribute("Notif-url");
        lobby.getEngine().session.setAttribute("Notif-url", null);
        if (str != null) {
            // Without a stored id, the action starts with 0L.
            if (notifId == null) {
                ActionStarter.start(lobby.getEngine(), str, 0L);
            } else {
                ActionStarter.start(lobby.getEngine(), str, notifId);
            }
        }
    }
}
