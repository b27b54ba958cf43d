/*
 * Declares a value getter and an accept test over arbitrary objects.
 */
package unnamed;

public interface ValueFilter {
   Object getValue();

   boolean accept(Object value);
}
