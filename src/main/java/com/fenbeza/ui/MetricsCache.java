package com.fenbeza.ui;

import java.util.HashMap;

/**
 * A plain hash map used as a cache of values built once per key.
 */
public class MetricsCache<K, V> extends HashMap<K, V> {
}
