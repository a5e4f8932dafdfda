/*
 * Callback that receives the raw string value of one markup attribute.
 */
package com.fenbeza.ui;

interface AttributeHandler {
    void apply(String input);
}
