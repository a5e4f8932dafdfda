/*
 * Package-private callback with a single method that takes nothing and returns nothing.
 */
package com.fenbeza.ui;

interface VoidCallback
{
    void onAction();
}
