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
}
