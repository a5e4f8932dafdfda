/*
 * Callbacks for one markup tag: nested tag start, attributes, building, end.
 */
package com.fenbeza.ui;

public interface TagHandler {
    void onTagStart(String tagName) throws Throwable;

    void onAttribute(String name, String value);

    void build();

    void onTagEnd() throws Throwable;
}
