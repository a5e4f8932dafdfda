package com.fenbeza.ui;

import java.util.function.Supplier;

/**
 * Supplier under its short name, for the exception factories handed to Optional.orElseThrow.
 */
public interface akb<T> extends Supplier<T> {
}
