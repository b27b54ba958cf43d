/*
 * Holds a single integer resource identifier as a compile-time constant.
 */
package unnamed;

public abstract class IdResources {
    public static final int idValue = 2131362101;

}
