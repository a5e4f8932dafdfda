/*
 * Mutable builder for RequestConfig. Chained setters store values, and build copies them into a
 * new config, so later setter calls do not change configs already built.
 */
package com.fenbeza.ui;

public final class RequestConfigBuilder {
    String host;
    String path;

    byte method;
    String[] headers;
    NamedByteSet body;
    byte flags;
    String tag;

    /**
     * The marker byte is ignored; it gives RequestConfig.builder a package-level route to the
     * private constructor.
     */
    RequestConfigBuilder(byte marker) {
        this();
    }

    private RequestConfigBuilder() {
    }

    public final RequestConfigBuilder setHost(String host) {
        this.host = host;
        return this;
    }

    public final RequestConfigBuilder setPath(String path) {
        this.path = path;
        return this;
    }

    public final RequestConfigBuilder setMethod(byte method) {
        this.method = method;
        return this;
    }

    public final byte getMethod() {
        return this.method;
    }

    public final RequestConfigBuilder setHeaders(String[] headers) {
        this.headers = headers;
        return this;
    }

    /**
     * Wraps the content type and bytes in one NamedByteSet; without this call the body stays null
     * and hasBody returns false.
     */
    public final RequestConfigBuilder setBody(String contentType, byte[] content) {
        this.body = new NamedByteSet(contentType, content);
        return this;
    }

    public final RequestConfigBuilder setFlags(byte flags) {
        this.flags = flags;
        return this;
    }

    public final RequestConfigBuilder setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public final RequestConfig build() {
        return new RequestConfig(this, (byte) 0);
    }

}
