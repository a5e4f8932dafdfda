/*
 * A callback interface with one method, run(), that takes no arguments and returns nothing.
 */
package com.fenbeza.ui;

interface Action {
    void run();
}
