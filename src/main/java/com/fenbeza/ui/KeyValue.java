/*
 * A pair with final fields whose toString prints key=value, e.g. a=1 for key a and value 1.
 */
package com.fenbeza.ui;

/**
 * One entry of an OrderedMap.
 */
public final class KeyValue<K, V> {
	public final K key;
	public final V value;

	public KeyValue(K key, V value) {
		this.key = key;
		this.value = value;
	}

	@Override
	public final String toString() {
		return key + "=" + value;
	}
}
