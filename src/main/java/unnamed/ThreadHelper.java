/*
 * Static helpers for background work and main-thread posting: a single-thread named executor and a
 * Handler on the main looper.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class ThreadHelper {
   public static ThreadPoolExecutor createNamedExecutor(String name) {
      ThreadFactory factory = runnable -> newNamedThread(name, runnable);
      // With core size 0, a maximum of 1 and an unbounded queue, tasks run one at a time on at
      // most one thread, which ends after 15 idle seconds.
      ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1, 15L, TimeUnit.SECONDS, new LinkedBlockingDeque(), factory);
      executor.allowCoreThreadTimeOut(true);
      return executor;
   }

   public static Thread newNamedThread(String name, Runnable runnable) {
      Thread thread = new Thread(runnable, name);
      thread.setPriority(Thread.MAX_PRIORITY);
      return thread;
   }

   public static Handler mainThreadHandler() {
      // Handler.createAsync exists from API 28; its messages are not held back by synchronization
      // barriers.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
         return AsyncHandlerHelper.createAsyncHandler(Looper.getMainLooper());
      }
      return new Handler(Looper.getMainLooper());
   }

   public abstract static class AsyncHandlerHelper {
      public static Handler createAsyncHandler(Looper looper) {
         return Handler.createAsync(looper);
      }
   }
}
