package unnamed;

/**
 *
 * Resource identifier constants.
 *
 */
public abstract class DimenIds {
    public static final int contentInset;

    static {
        // Because it is assigned in a static block, this is not a compile-time constant inlined
        // into callers.
        contentInset = 2131165290;
    }
}
