/*
 * Declares an empty interface; implementing it adds no methods.
 */
package com.fenbeza.ui;

interface ViewMarker
{
}
