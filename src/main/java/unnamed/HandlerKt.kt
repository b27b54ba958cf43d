/*
 * Builds the Handler for MainDispatcher on the main looper, preferring an asynchronous one. On API
 * 28 and later it calls Handler.createAsync through reflection. Earlier versions try the
 * three-argument constructor (Looper, Callback, boolean), and a plain Handler is the fallback when
 * that constructor is missing. If building the handler throws, runCatching leaves MainDispatcher
 * null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.Constructor
import kotlinx.coroutines.android.HandlerContext
import kotlinx.coroutines.android.HandlerDispatcher

@Volatile
private var choreographer: Choreographer? = null

@JvmField
internal val MainDispatcher: HandlerDispatcher? =
    runCatching { HandlerContext(createMainHandler(Looper.getMainLooper(), true)) }.getOrNull()

internal fun createMainHandler(looper: Looper, async: Boolean): Handler {
    if (async) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val method = Handler::class.java.getDeclaredMethod(
                "createAsync",
                Looper::class.java
            )
            return method.invoke(null, looper) as Handler
        }
        val constructor: Constructor<Handler>
        try {
            constructor = Handler::class.java.getDeclaredConstructor(
                Looper::class.java,
                Handler.Callback::class.java,
                Boolean::class.javaPrimitiveType
            )
        } catch (ignored: NoSuchMethodException) {
            // Without the async constructor the result is an ordinary synchronous handler.
            return Handler(looper)
        }
        return constructor.newInstance(looper, null, true)
    }
    return Handler(looper)
}
