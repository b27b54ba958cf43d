package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * The handler ExecutorUtils posts results with, as androidx.core's CalleeHandler (package-private
 * there): the calling thread's looper, or the main looper when the calling thread has none.
 */
public final class MainHandler {

    private MainHandler() {
    }

    public static Handler get() {
        if (Looper.myLooper() == null) {
            return new Handler(Looper.getMainLooper());
        }
        return new Handler(Looper.myLooper());
    }
}
