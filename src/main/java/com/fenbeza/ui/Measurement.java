/*
 * Supplies one integer measurement on demand, such as an underline length.
 */
package com.fenbeza.ui;

public interface Measurement {
    int measure();
}
