package unnamed;

/**
 * Holds one node; toString renders it as Removed[node].
 */
public final class Removed {
   public final kotlinx.coroutines.internal.a node;

   public Removed(kotlinx.coroutines.internal.a node) {
      this.node = node;
   }

   @Override
   public String toString() {
      return "Removed[" + this.node + ']';
   }
}
