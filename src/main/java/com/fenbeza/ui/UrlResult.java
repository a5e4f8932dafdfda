package com.fenbeza.ui;

/**
 * The answer to a hand link request (packet 92): the hand's number and either the link to share
 * or the server's message telling why there is none.
 */
public final class UrlResult {
    public final long handNumber;
    public final String url;
    public final String message;

    public UrlResult(long handNumber, String url, String message) {
        this.handNumber = handNumber;
        this.url = url;
        this.message = message;
    }
}
