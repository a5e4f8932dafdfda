package com.fenbeza.ui;

final class NoOldPageSupplier<T> implements ExceptionSupplier {
	public static final NoOldPageSupplier INSTANCE = new NoOldPageSupplier();

	@Override
	public final Object create() {
		// Raised when a page switch starts with no page root attached.
		return new IllegalStateException("no old page!");
	}

	NoOldPageSupplier() {
	}
}
