/*
 * Keeps the current Context and tells registered listeners when one is set. A listener added after
 * a context exists is called at once with it, and again on each later setContext. clearContext
 * only drops the reference and notifies nobody.
 */
package unnamed;

import android.content.Context;

import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import androidx.activity.contextaware.OnContextAvailableListener;

public final class ContextHolder {
   public final Set listeners = new CopyOnWriteArraySet<>();
   public volatile Context context;

   public void addListener(OnContextAvailableListener listener) {
      if (this.context != null) {
         listener.onContextAvailable(this.context);
      }

      this.listeners.add(listener);
   }

   public void clearContext() {
      this.context = null;
   }

   public void setContext(Context context) {
      this.context = context;
      // The copy-on-write set iterates a snapshot, so listeners added or removed during callbacks
      // don't disturb this loop.
      Iterator iterator = this.listeners.iterator();

      while (iterator.hasNext()) {
         OnContextAvailableListener listener = (OnContextAvailableListener)iterator.next();
         listener.onContextAvailable(context);
      }
   }

   public Context getContext() {
      return this.context;
   }

   public void removeListener(OnContextAvailableListener listener) {
      this.listeners.remove(listener);
   }
}
