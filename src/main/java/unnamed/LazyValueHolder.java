package unnamed;

import java.util.concurrent.locks.ReentrantLock;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.channels.AbstractChannel;
import kotlinx.coroutines.channels.AbstractChannelKt;
import kotlinx.coroutines.channels.Closed;
import kotlinx.coroutines.channels.Receive;
import kotlinx.coroutines.channels.ReceiveOrClosed;
import kotlinx.coroutines.internal.OnUndeliveredElementKt;
import kotlinx.coroutines.internal.UndeliveredElementException;

/**
 * Holds at most one value under a lock; a newly stored value replaces the previous one.
 */
public class LazyValueHolder extends AbstractChannel {
    public final ReentrantLock lock = new ReentrantLock();
    public Object value;

    public LazyValueHolder(Function1 handler) {
        super(handler);
        // The EMPTY sentinel marks empty, so a stored null is still a held value.
        this.value = AbstractChannelKt.EMPTY;
    }

    @Override
    public final boolean isBufferEmpty() {
        lock.lock();
        try {
            return this.value == AbstractChannelKt.EMPTY;
        } finally {
            lock.unlock();
        }
    }

    @Override
    public final boolean isBufferAlwaysEmpty() {
        // These flags are fixed at false whatever is stored; completion is reported only through
        // getClosedForSend.
        return false;
    }

    @Override
    public final boolean isBufferAlwaysFull() {
        return false;
    }

    @Override
    public final boolean isBufferFull() {
        return false;
    }

    @Override
    public boolean enqueueReceiveInternal(Receive block) {
        lock.lock();
        try {
            return super.enqueueReceiveInternal(block);
        } finally {
            lock.unlock();
        }
    }

    /**
     * Order matters: completion first, then a waiting node if empty, else the value is stored,
     * replacing any held one. Returns a completion marker, the node's result or EMPTY.
     */
    @Override
    public Object offerInternal(Object value) {
        lock.lock();

        ReceiveOrClosed node;
        resumed: {
            try {
                Closed completion = this.getClosedForSend();
                if (completion != null) {
                    return completion;
                }

                stored: {
                    // Waiters are tried only while nothing is held; with a value present, the new
                    // one replaces it directly.
                    if (this.value == AbstractChannelKt.EMPTY) {
                        do {
                            node = this.takeFirstReceiveOrPeekClosed();
                            if (node == null) {
                                break stored;
                            }

                            if (node instanceof Closed) {
                                return node;
                            }

                            Intrinsics.checkNotNull(node);
                        } while (node.tryResumeReceive(value, null) == null);

                        break resumed;
                    }
                }

                // No waiter took the value, so it is stored
                UndeliveredElementException exception = setValueAndGetException(value);

                if (exception != null) {
                    // The new value is already stored when the handler's exception is thrown; the
                    // finally still releases the lock.
                    throw exception;
                }

                return AbstractChannelKt.OFFER_SUCCESS;
            } finally {
                lock.unlock();
            }
        }

        // The node is resumed after the lock is released, so the waiter's code never runs under
        // the lock.
        node.completeResumeReceive(value);

        return node.getOfferResult();
    }

    @Override
    public Object pollInternal() {
        lock.lock();

        Object value;
        try {
            value = this.value;

            // When empty, this returns the completion marker, or POLL_FAILED when there is none,
            // and leaves the holder unchanged.
            if (this.value == AbstractChannelKt.EMPTY) {
                Object completion = getClosedForSend();

                if (completion == null) {
                    completion = AbstractChannelKt.POLL_FAILED;
                }

                return completion;
            }

            // Taking empties the holder, so each stored value is returned at most once.
            this.value = AbstractChannelKt.EMPTY;
        } finally {
            lock.unlock();
        }

        return value;
    }

    /**
     * Expects the lock held; every caller in this class takes it before calling.
     */
    public final UndeliveredElementException setValueAndGetException(Object value) {
        Object oldValue = this.value;

        UndeliveredElementException exception = null;

        // The handler sees only a value being replaced; the first store into an empty holder calls
        // nothing.
        if (oldValue != AbstractChannelKt.EMPTY) {
            // Hand the replaced value to the handler.
            Function1 handler = this.onUndeliveredElement;

            if (handler != null) {
                exception = OnUndeliveredElementKt.callUndeliveredElementCatchingException(handler, oldValue, null);
            }
        }

        this.value = value;
        return exception;
    }

    @Override
    public void onCancelIdempotent(boolean interrupt) {
        lock.lock();

        UndeliveredElementException exception;
        try {
            // The held value is dropped through the handler. super.onCancelIdempotent runs outside the lock,
            // and the handler's exception is thrown only after cancellation.
            exception = setValueAndGetException(AbstractChannelKt.EMPTY);
        } finally {
            lock.unlock();
        }

        super.onCancelIdempotent(interrupt);

        if (exception != null) {
            throw exception;
        }
    }

    @Override
    public String getBufferDebugString() {
        lock.lock();
        try {
            return "(value=" + value + ")";
        } finally {
            lock.unlock();
        }
    }
}
