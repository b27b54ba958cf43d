@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")

package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement
import kotlinx.coroutines.internal.Symbol

/**
 * Marker state used when a context holds no thread context elements.
 */
@JvmField
internal val NO_THREAD_ELEMENTS = Symbol("NO_THREAD_ELEMENTS")

/**
 * oldState must be the value prepareThreadContext returned for this same context.
 */
internal fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
    if (oldState === NO_THREAD_ELEMENTS) return // very fast path
    // slow path
    @Suppress("UNCHECKED_CAST")
    when (oldState) {
        is ThreadState -> oldState.restore(context)
        else -> (context.fold(null, findThreadContextElement) as ThreadContextElement<Any?>)
            .restoreThreadContext(context, oldState)
    }
}

/**
 * Fold starting at 0: no elements leaves 0, the first element replaces the 0, a second gives 2 (a
 * non-Int counts as 1), and each further element adds 1.
 */
@JvmField
internal val countAllFold: (Any?, CoroutineContext.Element) -> Any? = { countAll, element ->
    if (element is ThreadContextElement<*>) {
        // the only element is kept as is, with more elements their number is returned
        (countAll as? Int ?: 1).let { if (it != 0) it + 1 else element }
    } else {
        countAll
    }
}

@JvmField
internal val updateThreadState: (ThreadState, CoroutineContext.Element) -> ThreadState = { state, element ->
    if (element is ThreadContextElement<*>) {
        @Suppress("UNCHECKED_CAST")
        element as ThreadContextElement<Any?>
        // Each element's returned old value is recorded so restore can undo it.
        state.append(element, element.updateThreadContext(state.context))
    }
    state
}

/**
 * The result is 0, the single element, or a count of at least 2.
 */
internal fun findThreadState(context: CoroutineContext): Any =
    context.fold<Any?>(0, countAllFold)!!

/**
 * Keeps the first thread context element met by the fold.
 */
@JvmField
internal val findThreadContextElement: (ThreadContextElement<*>?, CoroutineContext.Element) -> ThreadContextElement<*>? =
    { found, element ->
        when {
            found != null -> found
            element is ThreadContextElement<*> -> element
            else -> null
        }
    }

@Suppress("UNCHECKED_CAST")
internal fun prepareThreadContext(context: CoroutineContext, oldState: Any?): Any? {
    // A state computed earlier skips the counting fold.
    val state = oldState ?: findThreadState(context)
    return when {
        state === 0 -> NO_THREAD_ELEMENTS // very fast path
        state is Int ->
            // slow path
            context.fold(ThreadState(context, state), updateThreadState)
        else -> (state as ThreadContextElement<Any?>).updateThreadContext(context) // optimization for single element
    }
}

/**
 * The old values of a context's thread context elements, for restoreThreadContext to put back in
 * reverse order (kotlinx' ThreadState is private to its file, so it cannot be used from here).
 */
private class ThreadState(@JvmField val context: CoroutineContext, n: Int) {
    private val values = arrayOfNulls<Any>(n)
    private val elements = arrayOfNulls<ThreadContextElement<Any?>>(n)
    private var i = 0

    fun append(element: ThreadContextElement<*>, value: Any?) {
        values[i] = value
        @Suppress("UNCHECKED_CAST")
        elements[i++] = element as ThreadContextElement<Any?>
    }

    fun restore(context: CoroutineContext) {
        for (i in elements.indices.reversed()) {
            elements[i]!!.restoreThreadContext(context, values[i])
        }
    }
}
