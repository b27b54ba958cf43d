/*
 * Array of object slots held in a volatile AtomicReferenceArray that grows when a write lands past
 * its end. Reads beyond the current length return null instead of throwing. Growth copies the old
 * slots into a new array and then publishes it.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;
import kotlin.ranges.RangesKt;

public final class GrowableAtomicArray {
    private volatile AtomicReferenceArray<Object> array;

    public GrowableAtomicArray(int size) {
        this.array = new AtomicReferenceArray(size);
    }

    public final int size() {
        return this.array.length();
    }

    public final Object get(int position) {
        AtomicReferenceArray<Object> a = this.array;
        if (position < a.length()) {
            return a.get(position);
        }
        return null;
    }

    public final void set(int position, Object item) {
        AtomicReferenceArray<Object> a = this.array;
        int len = a.length();
        if (position < len) {
            a.set(position, item);
            return;
        }
        // Grow to at least double the current length
        AtomicReferenceArray<Object> b = new AtomicReferenceArray(RangesKt.coerceAtLeast(position + 1, len * 2));
        for (int i = 0; i < len; i++) {
            b.set(i, a.get(i));
        }
        b.set(position, item);
        this.array = b;
    }
}
