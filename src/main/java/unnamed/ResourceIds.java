/*
 * Holds one fixed integer resource id as a shared compile-time constant.
 */
package unnamed;

public abstract class ResourceIds {
   public static final int resourceId = 2131362502;
}
