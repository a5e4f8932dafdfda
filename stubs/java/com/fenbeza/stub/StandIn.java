// Stand-in for the game server, which is not rebuilt: starts the HTTP stand-in and the game server together.
package com.fenbeza.stub;

import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Both stand-ins on 127.0.0.1, packet 93 pointing at the HTTP one. Run by hand:
 * {@code java ... com.fenbeza.stub.StandIn [gamePort [httpPort [name password]]]}, serving
 * target/downloads/ under /download/.
 */
public final class StandIn {
    public final HttpStandIn http;
    public final GameServer game;
    public final int gamePort;
    public final int httpPort;

    /** Ports 0 take free ones; downloads is the folder that /download/ serves (may be null). */
    public StandIn(int gamePort, int httpPort, Path downloads) throws Exception {
        http = new HttpStandIn(downloads);
        this.httpPort = http.start(httpPort);
        game = new GameServer(GameServer.KEY_STORE, http.services());
        this.gamePort = game.start(gamePort);
    }

    /** The client's CONNECTION_PLAN for this game server. */
    public String connectionPlan() {
        return "127.0.0.1:" + gamePort;
    }

    public void stop() {
        game.stop();
        http.stop();
    }

    public static void main(String[] args) throws Exception {
        StandIn standIn = new StandIn(args.length > 0 ? Integer.parseInt(args[0]) : 3058,
                args.length > 1 ? Integer.parseInt(args[1]) : 8080, Paths.get("target", "downloads"));
        if (args.length > 3) standIn.game.accounts.add(args[2], args[3], "");
        System.out.println("game server " + standIn.connectionPlan() + ", IP location " + standIn.http.ipLocationUrl());
        Thread.currentThread().join();
    }
}
