package unnamed;

import java.util.Collection;
import java.util.List;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public abstract class CollectionUtilsKt {
    /**
     * Returns a [Collection] of all elements in the original array.
     */
    public static final Collection asCollection(final Object[] array) {
        Intrinsics.checkNotNull(array, "<this>");
        return CollectionsKt.asCollection(array);
    }

    /**
     * Returns an empty read-only list.
     */
    public static final List emptyList() {
        return EmptyList.INSTANCE;
    }

    /**
     * Returns the index of the last element of the list.
     */
    public static final int getLastIndex(List list) {
        Intrinsics.checkNotNull(list, "<this>");
        // Returns -1 for an empty list.
        return list.size() - 1;
    }

    public static final void throwIndexOverflow() {
        // Always throws; this method never returns normally.
        throw new ArithmeticException("Index overflow has happened.");
    }

    /**
     * Returns a [List] with the specified [elements], or an empty list when there are none.
     */
    public static final List listOf(final Object... array) {
        Intrinsics.checkNotNull(array, "elements");
        List list;
        // With no elements, returns the shared `EmptyList.INSTANCE` rather than a new
        // list.
        if (array.length > 0) {
            list = ArraysKt.asList(array);
        } else {
            list = emptyList();
        }
        return list;
    }

    // Replaces empty and single-element lists with compact read-only ones.
    public static final List optimizeReadOnlyList(List list) {
        Intrinsics.checkNotNull(list, "<this>");
        int size = list.size();
        if (size != 0) {
            // Lists of two or more elements are returned as the same object, not copied.
            if (size != 1) {
                return list;
            } else {
                return CollectionsKt.listOf(list.get(0));
            }
        }
        // An empty input is replaced by the shared empty list.
        return emptyList();
    }
}
