package com.fenbeza.ui;

/**
 * One parameter of an HttpRequest. A text param is sent as name=value; otherwise value is the
 * path of a file whose bytes RequestThread sends as a multipart part.
 */
public final class RequestParam {
    public final String name;
    public final String value;
    public final boolean isText;

    public RequestParam(String name, String value, boolean isText) {
        this.name = name;
        this.value = value;
        this.isText = isText;
    }

    public RequestParam(String name, String value) {
        this(name, value, true);
    }
}
