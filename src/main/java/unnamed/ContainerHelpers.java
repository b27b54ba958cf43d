package unnamed;

import java.util.Arrays;

/**
 * Array helpers of SparseObjectArray, as androidx.collection's ContainerHelpers (package-private
 * there); only the members SparseObjectArray uses.
 */
final class ContainerHelpers {

    static final int[] EMPTY_INTS = new int[0];
    static final Object[] EMPTY_OBJECTS = new Object[0];

    private ContainerHelpers() {
    }

    /**
     * The capacity to allocate for at least need ints: the array then fills 2^i - 12 bytes
     * (i = 4..31), e.g. 10 gives 13 and 14 gives 29.
     */
    static int idealIntArraySize(int need) {
        int bytes = need * 4;
        for (int i = 4; i < 32; i++) {
            if (bytes <= (1 << i) - 12) {
                bytes = (1 << i) - 12;
                break;
            }
        }
        return bytes / 4;
    }

    /**
     * Searches the sorted first size entries of array: the index of value, or, if absent, the
     * complement (~) of the index where it would be inserted.
     */
    static int binarySearch(int[] array, int size, int value) {
        return Arrays.binarySearch(array, 0, size, value);
    }
}
