/*
 * Declares a Parcelable type that also exposes its contents as an untyped Collection through
 * values().
 */
package unnamed;

import android.os.Parcelable;

import java.util.Collection;

public interface ParcelableCollection extends Parcelable {

    Collection values();
}
