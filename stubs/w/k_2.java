/*
 * Stand-in for the outside cache map that BaseMenuWrapper uses, handed on to androidx.collection:
 * f(i) is the key at index i and h(i) removes the entry at index i.
 */
package w;

import androidx.collection.SimpleArrayMap;

public class k_2<K, V> extends SimpleArrayMap<K, V> {
    public K f(int index) {
        return keyAt(index);
    }

    public V h(int index) {
        return removeAt(index);
    }
}
