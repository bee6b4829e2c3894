package collection;

import androidx.collection.ArrayMap;

/**
 * A map that keeps its entries in arrays.
 */
public class CompactMap<K, V> extends ArrayMap<K, V> {
}
