/*
 * Shared supplier of the exception thrown when a page switch finds no page root view.
 */
package com.fenbeza.ui;

import java.util.function.Supplier;

final class NoOldPageSupplier<T> implements Supplier {
	public static final NoOldPageSupplier INSTANCE = new NoOldPageSupplier();

	@Override
	public final Object get() {
		return new IllegalStateException("no old page!");
	}

	NoOldPageSupplier() {
	}
}
