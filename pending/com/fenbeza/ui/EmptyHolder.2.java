package com.fenbeza.ui;

/**
 * Has no fields or methods, so every instance is interchangeable.
 */
public final class EmptyHolder {
}
