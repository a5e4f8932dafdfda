/*
 * Empty final class with no members or behaviour.
 */
package com.fenbeza.ui;

public final class PlaceholderHolder {}
