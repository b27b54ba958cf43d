/*
 * Serializable pair of two final, possibly null objects with equality and hashing by value;
 * getFirstValue and getSecondValue return the same fields as getFirst and getSecond.
 */
package unnamed;

import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;

public final class ValuePair implements Serializable {
   public final Object first;
   public final Object second;

   public ValuePair(Object first, Object second) {
      this.first = first;
      this.second = second;
   }

   public final Object getFirst() {
      return this.first;
   }

   public final Object getSecond() {
      return this.second;
   }

   public final Object getFirstValue() {
      return this.first;
   }

   public final Object getSecondValue() {
      return this.second;
   }

   @Override
   public String toString() {
      // Renders as (a, b) using each part's toString, or null.
      return "(" + this.first + ", " + this.second + ')';
   }

   @Override
   public int hashCode() {
      // Null parts count as 0: ("a", null) hashes to 97 * 31 = 3007, consistent with equals.
      int result = this.first == null ? 0 : this.first.hashCode();
      result = result * 31 + (this.second == null ? 0 : this.second.hashCode());
      return result;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ValuePair)) {
         return false;
      } else {
         ValuePair otherPair = (ValuePair)other;
         // Intrinsics.areEqual is null-safe, so two pairs of nulls are equal.
         if (!Intrinsics.areEqual(this.first, otherPair.first)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.second, otherPair.second);
         }
      }
   }
}
