/*
 * Maps a key name to a sized drawable source. loadFromFactory catches anything an implementation
 * throws and substitutes the broken-image placeholder.
 */
package com.fenbeza.ui;

interface CardFactory {
    SizedDrawableSource create(String name);
}
