package unnamed

import android.util.Log

/** Debug logging under a tag: `AppLogger.forTag("Search").log("found %s", count)`. */
object AppLogger {
    @JvmStatic
    fun forTag(tag: String): Logger = Logger(tag)

    class Logger(private val tag: String) {
        fun log(message: String, vararg args: Any?) {
            Log.d(tag, if (args.isEmpty()) message else String.format(message, *args))
        }
    }
}
