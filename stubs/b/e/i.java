package b.e;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the support array map: keys and values in the order they came, g the size, c(i)
 * the key and e(i) the value at an index.
 */
public class i<K, V> {
    public final List<K> keys;
    public final List<V> values;
    public int g;

    public i() {
        this(0);
    }

    public i(int capacity) {
        this.keys = new ArrayList<>(capacity);
        this.values = new ArrayList<>(capacity);
    }

    /** Puts the value under the key; returns the value it replaced, or null. */
    public V put(K key, V value) {
        int index = this.keys.indexOf(key);
        if (index >= 0) {
            return this.values.set(index, value);
        }
        this.keys.add(key);
        this.values.add(value);
        this.g = this.keys.size();
        return null;
    }

    public V get(K key) {
        int index = this.keys.indexOf(key);
        return index >= 0 ? this.values.get(index) : null;
    }

    public K c(int index) {
        return this.keys.get(index);
    }

    public V e(int index) {
        return this.values.get(index);
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder("{");
        for (int index = 0; index < this.g; index++) {
            text.append(index > 0 ? ", " : "").append(this.keys.get(index)).append('=').append(this.values.get(index));
        }
        return text.append('}').toString();
    }
}
