/*
 * Builds a pool with one worker thread that runs at an Android process priority and ends after
 * idling, runs a Callable on an executor and posts its result to a consumer through the Handler
 * from MainHandler.get, and blocks on a submitted Callable up to a time limit.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import androidx.core.util.Consumer;

public abstract class ExecutorUtils {
    public static ThreadPoolExecutor newThreadPool(String name, int priority, int timeout) {
        // With a core size of 0 and a maximum of 1, at most one worker runs; the
        // LinkedBlockingDeque is unbounded, so extra tasks queue rather than being rejected, and
        // an idle worker ends after timeout milliseconds.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1, timeout, TimeUnit.MILLISECONDS, new LinkedBlockingDeque(),
                new ExecutorUtils.NamedThreadFactory(name, priority));

        executor.allowCoreThreadTimeOut(true);

        return executor;
    }

    /**
     * Every thread from one factory gets the same name and priority; the fields are public and
     * mutable, so a change affects only threads created after it.
     */
    public static class NamedThreadFactory implements ThreadFactory {
        public String threadName;
        public int threadPriority;

        public NamedThreadFactory(String name, int priority) {
            this.threadName = name;
            this.threadPriority = priority;
        }

        @Override
        public Thread newThread(Runnable runnable) {
            return new ExecutorUtils.NamedThreadFactory.PriorityThread(runnable, threadName, threadPriority);
        }

        public static class PriorityThread extends Thread {
            public final int priority;

            public PriorityThread(Runnable runnable, String name, int priority) {
                super(runnable, name);
                this.priority = priority;
            }
            @Override
            public void run() {
                // The priority is set inside run because Process.setThreadPriority acts on the
                // calling thread; setting it in the constructor would change the thread that
                // creates the worker instead.
                android.os.Process.setThreadPriority(priority);
                super.run();
            }
        }
    }

    public static void executeAsync(java.util.concurrent.Executor e, Callable callable, final Consumer callback) {
        Handler handler = MainHandler.get();

        e.execute(new CallbackRunnable(handler, callable, callback));
    }

    public static class CallbackRunnable implements Runnable {
        public Callable callable;
        public Consumer callback;
        public Handler handler;

        public CallbackRunnable(Handler h, Callable task, Consumer callback) {
            this.callable = task;
            this.callback = callback;
            this.handler = h;
        }

        @Override
        public void run() {
             Object result = null;
            // Any Exception from the callable is swallowed and the consumer then receives null, so
            // a null result and a failure look the same; an Error is not caught and ends the run
            // before anything is posted.
            try {
                result = callable.call();
            } catch (Exception ignored) {
            }

            // Copied into finals for the anonymous Runnable; the consumer is read here, so
            // reassigning the callback field later does not change what this post calls.
            final Object finalResult = result;
            final Consumer consumer = this.callback;

            this.handler.post(new Runnable() {
                @Override
                public void run() {
                    consumer.accept(finalResult);
                }
            });
        }
    }


    /**
     * Blocks the caller for up to timeout milliseconds; the future is not cancelled on timeout, so
     * the task can keep running after this method throws.
     */
    public static Object invokeWithTimeout(ExecutorService taskExecutor, Callable callable, int timeout) {
        try {
            Future<Object> future = taskExecutor.submit(callable);

            try {
                return future.get(timeout, TimeUnit.MILLISECONDS);

            } catch (final ExecutionException e) {
                // Wraps the underlying exception
                throw new RuntimeException(e);

            } catch (final InterruptedException e) {
                throw e;

            } catch (final TimeoutException e) {
                // A timeout is reported as InterruptedException with the message "timeout", thrown
                // unchecked through sneakyThrow.
                throw new InterruptedException("timeout");
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The cast to T is erased, so the original throwable is rethrown unchanged while the compiler
     * sees no checked exception; the RuntimeException return type lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
