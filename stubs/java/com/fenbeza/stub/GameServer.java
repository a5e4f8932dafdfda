// Stand-in for the game server, which is not rebuilt: TLS listener on 127.0.0.1 and its settings.
package com.fenbeza.stub;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLServerSocket;

/**
 * Accepts the client's TLS connections with the key in stubs/server.p12, whose certificate the
 * client's R.raw.truststore holds, and runs one {@link Connection} for each.
 */
public final class GameServer {
    public static final String KEY_STORE = "stubs/server.p12";
    private static final char[] KEY_STORE_PASSWORD = "stand-in".toCharArray();

    public final Accounts accounts = new Accounts();
    final Lobby lobby = new Lobby();
    public final Portal portal = new Portal(this);
    /** Packet 93's map: service name to URL. */
    final Map<String, String> services;
    final List<Connection> connections = new ArrayList<>();
    /** Pings (packet 29) received, each answered with 30. */
    public final AtomicInteger pings = new AtomicInteger();
    /** Client builds below latestBuild get the update offer; below minimumBuild it is forced. */
    int latestBuild;
    int minimumBuild;
    String updateUrl = "";
    String updateMessage = "";
    private final String keyStore;
    private SSLServerSocket listener;

    public GameServer(String keyStore, Map<String, String> services) {
        this.keyStore = keyStore;
        this.services = services;
    }

    /** Offers the update at url to clients whose build is below latest, forced below minimum. */
    public void offerUpdate(int latest, int minimum, String url, String message) {
        this.latestBuild = latest;
        this.minimumBuild = minimum;
        this.updateUrl = url;
        this.updateMessage = message;
    }

    /** Listens on 127.0.0.1 (port 0 takes a free one) and returns the port. */
    public int start(int port) throws Exception {
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keyStore)) {
            store.load(in, KEY_STORE_PASSWORD);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(store, KEY_STORE_PASSWORD);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keys.getKeyManagers(), null, null);
        listener = (SSLServerSocket) context.getServerSocketFactory()
                .createServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        Thread accept = new Thread(this::acceptLoop, "stand-in accept");
        accept.setDaemon(true);
        accept.start();
        return listener.getLocalPort();
    }

    private void acceptLoop() {
        SSLServerSocket socket = listener;
        while (!socket.isClosed()) {
            try {
                Socket client = socket.accept();
                Connection connection = new Connection(this, client);
                synchronized (connections) {
                    connections.add(connection);
                }
                Thread thread = new Thread(connection, "stand-in connection");
                thread.setDaemon(true);
                thread.start();
            } catch (IOException e) {
                // closed by stop()
            }
        }
    }

    /** Stops listening and drops every connection, as a server that goes down. */
    public void stop() {
        try {
            if (listener != null) listener.close();
        } catch (IOException ignored) {
        }
        for (Connection connection : snapshot()) connection.close();
    }

    /** Sends the kick-out packet to the connections signed in as name. */
    public void kick(String name) {
        for (Connection connection : snapshot()) {
            if (connection.account != null && connection.account.name.equalsIgnoreCase(name)) {
                connection.kick();
            }
        }
    }

    List<Connection> snapshot() {
        synchronized (connections) {
            return new ArrayList<>(connections);
        }
    }

    static void log(String message) {
        System.err.println("[stand-in server] " + message);
    }
}
