/*
 * Declares a key type and one shared KEY instance for a family of coroutine context elements.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class KeyedContextElement extends ContextElementBase {
    /**
     * Key does not override equals, so context lookups match this exact instance.
     */
    public static final Key KEY = new Key(null);

    public static final class Key implements CoroutineContext.Key {

        public Key() {
        }

        /**
         * Marker overload that simply delegates to the no-argument constructor.
         */
        public Key(DefaultConstructorMarker marker) {
            this();
        }
    }

    protected KeyedContextElement() {
        super(null);
    }
}
