package unnamed;

/**
 *
 * Utility methods for converting `boolean` to boxed `Boolean`.
 *
 */
public abstract class BoxUtils {
    /**
     * Autoboxing goes through Boolean.valueOf, so only the shared TRUE or FALSE instance comes
     * back.
     */
    public static final Boolean boxBoolean(boolean value) {
        return value;
    }
}
