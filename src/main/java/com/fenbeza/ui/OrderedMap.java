package com.fenbeza.ui;

import java.util.ArrayList;

/**
 * A list-backed map that allows duplicate keys. The entry nearest the front wins lookups.
 */
public final class OrderedMap<K, V> {
	public ArrayList<KeyValue<K, V>> entries = new ArrayList<>();

	// An existing key is not replaced; the new entry is inserted in front of it.
	public final void put(K key, V value) {
		int index = indexOf(key);
		if (index == -1) {
			// Stored keys must not be null, or indexOf throws NullPointerException.
			entries.add(new KeyValue(key, value));
		} else {
			// A newer entry for the same key shadows the older one: get returns it, and size
			// counts both.
			entries.add(index, new KeyValue(key, value));
		}

	}

	public final V get(K key) {
		int index = indexOf(key);
		return index != -1 ? valueAt(index) : null;
	}

	public final K keyAt(int index) {
		return entries.get(index).key;
	}

	public final V valueAt(int index) {
		return entries.get(index).value;
	}

	public final void putAll(OrderedMap<? extends K, ? extends V> other) {
		// Entries are copied back to front so the source's own shadowing is kept, and duplicates of
		// existing keys shadow the old values. New keys go in at end, which keeps the source order.
		int end = entries.size();
		for (int i = other.entries.size() - 1; i >= 0; --i) {
			K key = other.keyAt(i);
			V value = other.valueAt(i);
			int index = indexOf(key);
			if (index == -1) {
				index = end;
			} else if (index < end) {
				++end;
			}
			entries.add(index, new KeyValue(key, value));
		}

	}

	public final int indexOf(K key) {
		int index;
		index = 0;
		while (true) {
			if (index >= entries.size()) {
				index = -1;
				break;
			}

			if (entries.get(index).key.equals(key)) {
				break;
			}
			index++;
		}

		return index;
	}

	public final boolean containsKey(K key) {
		return indexOf(key) != -1;
	}

	public final int size() {
		return entries.size();
	}

	public final V remove(K key) {
		// Only the front-most match is removed, so an older value for the key becomes visible
		// again.
		int index = indexOf(key);
		KeyValue<K, V> ret;
		if (index != -1) {
			ret = index < 0 ? null : (index >= entries.size() ? null : entries.remove(index));
		} else {
			ret = null;
		}

		return ret != null ? ret.value : null;
	}

	@Override
	public final String toString() {
		return entries.toString();
	}
}
