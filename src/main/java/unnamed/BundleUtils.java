/*
 * Stores a binder in a bundle under a key, going through a single shared helper instance.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import kotlin.jvm.internal.Intrinsics;

/**
 * Helpers for working with bundles
 */
public final class BundleUtils {

    public static final BundleUtils INSTANCE = new BundleUtils();

    /**
     * Only the bundle and the key are null-checked; each check reports its parameter name, and the
     * binder itself is passed on unchecked.
     */
    public static final void putBinder(Bundle bundle, String key, IBinder binder) {
        Intrinsics.checkNotNull(bundle, "bundle");
        Intrinsics.checkNotNull(key, "key");
        bundle.putBinder(key, binder);
    }
}
