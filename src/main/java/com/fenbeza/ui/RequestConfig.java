/*
 * Describes an outgoing request: host, path, a method byte, headers, flags, an optional body and
 * an optional tag. Instances come either from RequestConfigBuilder through builder() or from an
 * existing config given new flags and a new tag.
 */
package com.fenbeza.ui;

import java.util.List;

public final class RequestConfig {
    public final String host;
    private final String path;

    private final byte method;

    private final String[] headers;
    private final NamedByteSet body;

    public final byte flags;
    public final String tag;
    private List<String> cache;

    /**
     * The marker byte is ignored; it lets the builder reach the private constructor.
     */
    RequestConfig(RequestConfigBuilder requestBuilder, byte marker) {
        this(requestBuilder);
    }

    /**
     * Shares the source's headers array and body object rather than copying them.
     */
    public RequestConfig(RequestConfig requestConfig, byte flags, String tag) {
        this.host = requestConfig.host;
        this.path = requestConfig.path;
        this.method = requestConfig.method;
        this.headers = requestConfig.headers;
        this.body = requestConfig.body;
        this.flags = flags;
        this.tag = tag;
        this.cache = requestConfig.cache;
    }

    /**
     * The builder path leaves cache null.
     */
    private RequestConfig(RequestConfigBuilder builder) {
        this.host = builder.host;
        this.path = builder.path;
        this.method = builder.method;
        this.headers = builder.headers;
        this.body = builder.body;
        this.flags = builder.flags;
        this.tag = builder.tag;
    }

    public final String getHost() {
        return this.host;
    }

    public final String getPath() {
        return this.path;
    }

    public final byte getMethod() {
        return this.method;
    }

    public final String[] getHeaders() {
        return this.headers;
    }

    public final NamedByteSet getBody() {
        return this.body;
    }

    public final byte getFlags() {
        return flags;
    }

    /**
     * The tag and the body are both optional and may be null; hasTag and hasBody report whether
     * each was set.
     */
    public final boolean hasTag() {
        return this.tag != null;
    }

    public final String getTag() {
        return this.tag;
    }

    public final boolean hasBody() {
        return this.body != null;
    }

    /**
     * Each call returns a fresh, empty builder.
     */
    public static final RequestConfigBuilder builder() {
        RequestConfigBuilder requestConfigBuilder = new RequestConfigBuilder((byte) 0);
        return requestConfigBuilder;
    }

}
