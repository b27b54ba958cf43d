package unnamed

interface CoroutineContext2 {
    public interface Key<E : Element>

    operator fun <E : Element> get(key: Key<E>): E?

    fun <R> fold(initial: R, operation: (R, Element) -> R): R

    /**
     * An element is a context of one: get matches only its own key, fold applies the operation
     * once, and removing its own key leaves the empty context.
     */
    interface Element : CoroutineContext2 {
        public val key: Key<*>

        @Suppress("UNCHECKED_CAST")
        public override operator fun <E : Element> get(key: Key<E>): E? =
            if (this.key == key) this as E
            else null

        public override fun <R> fold(initial: R, operation: (R, Element) -> R): R =
            operation(initial, this)

        public override fun minusKey(key: Key<*>): CoroutineContext2 =
            if (this.key == key) EmptyCoroutineContext else this
    }

    /**
     * Each element of the right-hand context replaces any left-hand element with the same key.
     */
    infix operator fun plus(context: CoroutineContext2): CoroutineContext2 =
        if (context === EmptyCoroutineContext) this
        else context.fold(this) { acc, element ->
            val removed = acc.minusKey(element.key)
            // If nothing else remains, the element alone is the result.
            if (removed === EmptyCoroutineContext) element else {
                // make sure interceptor is always last in the context
                val interceptor = removed[ContinuationInterceptor]
                if (interceptor == null) CombinedContext(
                    removed,
                    element
                ) else {
                    val left = removed.minusKey(ContinuationInterceptor)
                    // When the interceptor was the only other element, the result is the element
                    // followed by the interceptor.
                    if (left === EmptyCoroutineContext) CombinedContext(
                        element,
                        interceptor
                    ) else CombinedContext(
                        CombinedContext(
                            left,
                            element
                        ), interceptor
                    )
                }
            }
        }

    fun minusKey(key: Key<*>): CoroutineContext2

    // The three names plus and minusKey use, written for CoroutineContext2 (kotlin.coroutines has
    // them only for its own CoroutineContext); private and nested, so they shadow nothing elsewhere.

    /** The context with no elements: get finds nothing, fold returns the initial value. */
    private object EmptyCoroutineContext : CoroutineContext2 {
        override fun <E : CoroutineContext2.Element> get(key: CoroutineContext2.Key<E>): E? = null
        override fun <R> fold(initial: R, operation: (R, CoroutineContext2.Element) -> R): R = initial
        override fun plus(context: CoroutineContext2): CoroutineContext2 = context
        override fun minusKey(key: CoroutineContext2.Key<*>): CoroutineContext2 = this
        override fun toString(): String = "EmptyCoroutineContext"
    }

    /** The element that plus keeps last; only its key is used here. */
    private interface ContinuationInterceptor : CoroutineContext2.Element {
        companion object Key : CoroutineContext2.Key<ContinuationInterceptor>
    }

    /** A left context followed by one element; the element's key is not in the left part. */
    private class CombinedContext(
        private val left: CoroutineContext2,
        private val element: CoroutineContext2.Element
    ) : CoroutineContext2 {
        override fun <E : CoroutineContext2.Element> get(key: CoroutineContext2.Key<E>): E? =
            element[key] ?: left[key]

        override fun <R> fold(initial: R, operation: (R, CoroutineContext2.Element) -> R): R =
            operation(left.fold(initial, operation), element)

        override fun minusKey(key: CoroutineContext2.Key<*>): CoroutineContext2 {
            if (element[key] != null) return left
            val newLeft = left.minusKey(key)
            return when {
                newLeft === left -> this
                newLeft === EmptyCoroutineContext -> element
                else -> CombinedContext(newLeft, element)
            }
        }
    }
}
