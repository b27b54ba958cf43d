/*
 * Holds two integer dimension resource identifiers as compile-time constants.
 */
package unnamed;

public abstract class DimenResourceIds {
    public static final int dimenOne = 2131165312;
    public static final int dimenTwo = 2131165313;

}
