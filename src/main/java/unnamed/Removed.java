/*
 * Wraps one LockFreeLinkedListNode in a holder with a final field, printed as Removed[node].
 */
package unnamed;

import kotlinx.coroutines.internal.LockFreeLinkedListNode;

public final class Removed {
   public final LockFreeLinkedListNode node;

   public Removed(LockFreeLinkedListNode node) {
      this.node = node;
   }

   @Override
   public String toString() {
      return "Removed[" + this.node + ']';
   }
}
