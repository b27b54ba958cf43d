/*
 * Maps int keys to objects using two parallel arrays ordered by ascending key, so lookups use a
 * binary search. Removed slots can hold the DELETED marker, and when garbage is true, compact
 * squeezes those slots out. Methods that read by index call compact first, so indices count only
 * live entries. put appends directly when the key is larger than every stored key, and otherwise
 * hands off to putInternal for a sorted insert.
 */
package unnamed;

public class SparseObjectArray implements Cloneable {

    /**
     * Compared by identity, so the marker can never clash with a stored value.
     */
    public static final Object DELETED = new Object();
    /**
     * When true, some slots below size may hold DELETED and must be compacted before any
     * index-based access.
     */
    public boolean garbage = false;
    /**
     * keys[0..size-1] are strictly ascending. Slots from size up to the capacity are unused.
     */
    public int[] keys;
    public Object[] values;
    public int size;

    public SparseObjectArray() {
        this(10);
    }

    public SparseObjectArray(int initialCapacity) {
        // A zero capacity uses the shared empty arrays, and the first put then grows them.
        if (initialCapacity == 0) {
            keys = ContainerHelpers.EMPTY_INTS;
            values = ContainerHelpers.EMPTY_OBJECTS;
        } else {
            initialCapacity = ContainerHelpers.idealIntArraySize(initialCapacity);
            keys = new int[initialCapacity];
            values = new Object[initialCapacity];
        }
    }

    public void put(int key, Object value) {
        // A key not above the last stored key needs a search: it either replaces an existing entry
        // or is inserted in the middle.
        if (size != 0 && key <= keys[size - 1]) {
            putInternal(key, value);
            return;
        }

        // Compacting first may free enough room to avoid growing the arrays.
        if (garbage && size >= keys.length) {
            compact();
        }

        int pos = size;
        if (pos >= keys.length) {
            // Grows only when full, copying the old contents into new arrays sized by
            // ContainerHelpers.
            int n = ContainerHelpers.idealIntArraySize(pos + 1);

            int[] nkeys = new int[n];
            Object[] nvalues = new Object[n];

            System.arraycopy(keys, 0, nkeys, 0, keys.length);
            System.arraycopy(values, 0, nvalues, 0, values.length);

            keys = nkeys;
            values = nvalues;
        }

        keys[pos] = key;
        values[pos] = value;
        size = pos + 1;
    }

    public void clear() {
        for (int i = 0, size = this.size; i < size; ++i) {
            // Nulls the values so the array no longer holds references to them. Keys are left as
            // they are because size hides them.
            values[i] = null;
        }
        size = 0;
        garbage = false;
    }

    @Override
    public SparseObjectArray clone() {
        SparseObjectArray clone = null;
        try {
            clone = (SparseObjectArray) super.clone();
            // The arrays are copied, but the stored objects are shared with the original.
            clone.keys = keys.clone();
            clone.values = values.clone();
        } catch (CloneNotSupportedException cnse) {
            throw new AssertionError(cnse);
        }
        return clone;
    }

    public final void compact() {
        int[] keys = this.keys;
        Object[] values = this.values;
        int newPos = 0;
        for (int i = 0, size = this.size; i < size; ++i) {
            Object value = values[i];
            // Live entries slide down in order, which keeps keys sorted. For example, values [A,
            // DELETED, B] become [A, B, null] with size 2.
            if (value == DELETED) continue;
            if (i != newPos) {
                keys[newPos] = keys[i];
                values[newPos] = value;
                values[i] = null;
            }
            ++newPos;
        }
        garbage = false;
        size = newPos;
    }

    public Object get(int key) {
        return get(key, null);
    }

    public Object get(int key, Object valueIfKeyNotFound) {
        int i = ContainerHelpers.binarySearch(keys, size, key);
        // A key whose slot holds DELETED counts as absent.
        if (i < 0 || values[i] == DELETED) {
            return valueIfKeyNotFound;
        } else {
            return values[i];
        }
    }

    public int indexOfValue(Object value) {
        if (garbage) {
            compact();
        }
        for (int i = 0, size = this.size; i < size; ++i) {
            // Compares by identity, not equals, and returns the first match after compaction.
            if (values[i] == value) {
                return i;
            }
        }
        return -1;
    }

    public int keyAt(int index) {
        if (garbage) {
            compact();
        }
        // index must lie in 0..size()-1. Compacting first makes index i the i-th live entry.
        return keys[index];
    }

    public void putInternal(int key, Object value) {
        int i = ContainerHelpers.binarySearch(keys, size, key);

        if (i >= 0) {
            values[i] = value;
        } else {
            // A miss returns the complement of the insertion point, so ~i gives where the key
            // belongs. For example, keys {2,5} and key 3 give 1.
            i = ~i;

            // A deleted slot at the insertion point lies between the neighbouring keys, so it can
            // be reused without shifting anything.
            if (i < size && values[i] == DELETED) {
                keys[i] = key;
                values[i] = value;
                return;
            }

            if (garbage && size >= keys.length) {
                compact();

                // Search again because indices may have changed.
                i = ~ContainerHelpers.binarySearch(keys, size, key);
            }

            int pos = size;
            if (pos >= keys.length) {
                int n = ContainerHelpers.idealIntArraySize(pos + 1);

                int[] nkeys = new int[n];
                Object[] nvalues = new Object[n];

                System.arraycopy(keys, 0, nkeys, 0, keys.length);
                System.arraycopy(values, 0, nvalues, 0, values.length);

                keys = nkeys;
                values = nvalues;
            }

            // Shifts the tail right by one to open slot i. For example, keys {2,5} with 3 inserted
            // at i=1 become {2,3,5}.
            if (size - i != 0) {
                System.arraycopy(keys, i, keys, i + 1, size - i);
                System.arraycopy(values, i, values, i + 1, size - i);
            }

            keys[i] = key;
            values[i] = value;
            size++;
        }
    }

    public int size() {
        if (garbage) {
            compact();
        }
        return size;
    }

    public Object valueAt(int index) {
        if (garbage) {
            compact();
        }
        return values[index];
    }

    @Override
    public String toString() {
        // Calling size() compacts first, so the loop below only sees live entries.
        if (size() <= 0) {
            return "{}";
        }

        // Reserves about 28 characters per entry as a starting capacity.
        StringBuilder buffer = new StringBuilder(size * 28);
        buffer.append('{');
        for (int i = 0; i < size; i++) {
            if (i > 0) {
                buffer.append(", ");
            }
            int key = keyAt(i);
            buffer.append(key);
            buffer.append('=');
            Object value = valueAt(i);
            //noinspection ObjectEquality
            if (value != this) {
                buffer.append(value);
            } else {
                buffer.append("(this Map)");
            }
        }
        buffer.append('}');
        return buffer.toString();
    }

}
