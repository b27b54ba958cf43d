/*
 * Yields the view itself, then, when it is a ViewGroup, every descendant in its tree.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.core.view.descendants

fun View.viewTreeFlow(): Sequence<View> = sequence {
    yield(this@viewTreeFlow)
    (this@viewTreeFlow as? ViewGroup)?.let { viewGroup ->
        yieldAll(viewGroup.descendants)
    }
}
