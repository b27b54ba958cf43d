package unnamed;

import android.os.CancellationSignal;

/**
 * Provides the ability to cancel an operation in progress.
 */
public final class CancellationController {
    /**
     * Never reset, so once cancel has run, later calls return at once.
     */
    public boolean isCanceled;
    public OnCancelListener onCancelListener;
    /**
     * When set, this must be a CancellationSignal, because the helper casts it.
     */
    public Object cancellationSignal; // CancellationSignal
    /**
     * True while the listener and signal are being notified outside the lock.
     */
    public boolean isCancelling;

    // Blocks while a cancel() call is still notifying its listeners; call with the lock held.
    public final void waitForCancellation() {
        // Looping covers spurious wakeups. Interrupts are ignored and the wait resumes.
        while (isCancelling) {
            try {
                wait();
            } catch (InterruptedException ignored) {
            }
        }
    }

    /**
     * Cancels the operation and signals the cancellation listener.
     * Does nothing if already canceled.
     *
     * @see #setOnCancelListener(OnCancelListener)
     */
    public void cancel() {
        OnCancelListener listener;
        Object cancellationSignalObj;
        // Fields are copied under the lock, and the listener and signal are invoked after it is
        // released.
        synchronized (this) {
            if (isCanceled) {
                return;
            }
            isCanceled = true;
            isCancelling = true;
            listener = onCancelListener;
            cancellationSignalObj = cancellationSignal;
        }
        try {
            if (listener != null) {
                listener.onCancel();
            }
            if (cancellationSignalObj != null) {
                CancellationSignalHelper.cancelSignal(cancellationSignalObj);
            }
        } finally {
            // Runs in finally so that waiters are released even if the listener throws.
            synchronized (this) {
                isCancelling = false;
                notifyAll();
            }
        }
    }

    /**
     * Set the cancellation listener to be called when canceled.
     *
     * If the cancellation signal has already been canceled, then the provided
     * listener is invoked immediately.
     *
     * @param listener The cancellation listener, or null to remove the current listener.
     */
    public void setOnCancelListener(OnCancelListener listener) {
        synchronized (this) {
            // Waits until an ongoing cancel finishes notifying. Setting the same listener again
            // does not invoke it a second time.
            waitForCancellation();
            if (onCancelListener == listener) {
                return;
            }
            onCancelListener = listener;
            if (!isCanceled || listener == null) {
                return;
            }
        }
        // Called outside the lock, only when cancel has already happened.
        listener.onCancel();
    }

    /**
     * Listens for cancellation.
     */
    public interface OnCancelListener {
        /**
         * Called when {@link CancellationController#cancel} is invoked.
         */
        void onCancel();
    }

    public abstract static class CancellationSignalHelper {
        public static void cancelSignal(Object cancellationSignalObj) {
            ((CancellationSignal) cancellationSignalObj).cancel();
        }

        public static CancellationSignal createSignal() {
            return new CancellationSignal();
        }
    }
}
