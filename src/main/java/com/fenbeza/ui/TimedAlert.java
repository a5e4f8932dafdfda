/*
 * Dismissible notice with an expiry time and the host, path, token and port it refers to.
 */
package com.fenbeza.ui;

public final class TimedAlert
        extends Notice {
    private final long expiresAt;
    private final String host;
    private final String path;
    private final String token;
    private final int port;

    public TimedAlert(String text, int timeoutSeconds, String host, String path, String token, int port) {
        super(text);
        // Expiry is the construction time plus the timeout in milliseconds, so 30 seconds gives
        // now + 30000. The product is long math.
        this.expiresAt = System.currentTimeMillis() + timeoutSeconds * 1000L;
        this.host = host;
        this.path = path;
        this.token = token;
        this.port = port;

    }

    /**
     * Compare this with System.currentTimeMillis to tell whether the alert has expired; a zero or
     * negative timeout makes it due from the start.
     */
    public final long getExpiresAt() {
        return this.expiresAt;
    }

    public final String getHost() {
        return this.host;
    }

    public final String getPath() {
        return this.path;
    }

    public final String getToken() {
        return this.token;
    }

    public final int getPort() {
        return this.port;
    }

    @Override
    public boolean isDismissible() {
        return true;
    }
}
