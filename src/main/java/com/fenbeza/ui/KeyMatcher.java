/*
 * Predicate that is true for a DismissMessageTask whose key equals the stored key; any other
 * argument type throws ClassCastException.
 */
package com.fenbeza.ui;

import java.util.function.Predicate;

public final class KeyMatcher<T> implements Predicate {

	final int key;

	@Override
	public final boolean test(final Object it) {
		final DismissMessageTask param0 = (DismissMessageTask) it;
		return param0.key == this.key;
	}

	public KeyMatcher(final int key) {
		this.key = key;
	}
}
