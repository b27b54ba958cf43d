/*
 * Lock-free list node and one-argument function whose subclasses handle a failure.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public abstract class AbstractFailureHandler extends kotlinx.coroutines.internal.LockFreeLinkedListNode implements Function1 {

    public abstract void onFailure(Throwable throwable);
}
