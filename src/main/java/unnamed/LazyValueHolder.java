package unnamed;

import java.util.concurrent.locks.ReentrantLock;

/**
 * Holds at most one value under a lock; a newly stored value replaces the previous one.
 */
public class LazyValueHolder extends AbstractCompletable {
    public final ReentrantLock lock = new ReentrantLock();
    public Object value;

    public LazyValueHolder(UnaryFunction handler) {
        super(handler);
        // The UNINITIALIZED sentinel marks empty, so a stored null is still a held value.
        this.value = LazyState.UNINITIALIZED;
    }

    @Override
    public final boolean isPending() {
        lock.lock();
        try {
            boolean var1 = this.value == LazyState.UNINITIALIZED;
            return var1;
        } finally {
            lock.unlock();
        }
    }

    @Override
    public final boolean isCancelled() {
        // These flags are fixed at false whatever is stored; completion is reported only through
        // getCompletion.
        return false;
    }

    @Override
    public final boolean isCompleted() {
        return false;
    }

    @Override
    public final boolean isCompletedExceptionally() {
        return false;
    }

    @Override
    public boolean addWaiter(ReceiveWaiter block) {
        lock.lock();
        try {
            boolean var2 = super.addWaiter(block);
            return var2;
        } finally {
            lock.unlock();
        }
    }

    /**
     * Order matters: completion first, then a waiting node if empty, else the value is stored,
     * replacing any held one. Returns a completion marker, the node's result or EMPTY.
     */
    @Override
    public Object awaitValue(Object value) {
        lock.lock();

        Node node;
        resumed: {
            try {
                CompletedMarker completion = this.getCompletion();
                if (completion != null) {
                    return completion;
                }

                stored: {
                    // Waiters are tried only while nothing is held; with a value present, the new
                    // one replaces it directly.
                    if (this.value == LazyState.UNINITIALIZED) {
                        do {
                            node = this.nextNode();
                            if (node == null) {
                                break stored;
                            }

                            if (node instanceof CompletedMarker) {
                                return node;
                            }

                            Debug.check(node);
                        } while (node.tryResume(value, null) == null);

                        UnitValue action = UnitValue.INSTANCE;
                        break resumed;
                    }
                }

                // No waiter took the value, so it is stored
                ElementDeliveryException exception = setValueAndGetException(value);

                if (exception != null) {
                    // The new value is already stored when the handler's exception is thrown; the
                    // finally still releases the lock.
                    throw exception;
                }

                return LazyState.EMPTY;
            } finally {
                lock.unlock();
            }
        }

        // The node is resumed after the lock is released, so the waiter's code never runs under
        // the lock.
        node.resume(value);

        return node.getResult();
    }

    @Override
    public Object takeValue() {
        lock.lock();

        Object value;
        try {
            value = this.value;

            // When empty, this returns the completion marker, or NULL_VALUE when there is none,
            // and leaves the holder unchanged.
            if (this.value == LazyState.UNINITIALIZED) {
                Object completion = getCompletion();

                if (completion == null) {
                    completion = LazyState.NULL_VALUE;
                }

                Object var5 = completion;
                return var5;
            }

            // Taking empties the holder, so each stored value is returned at most once.
            this.value = LazyState.UNINITIALIZED;
        } finally {
            lock.unlock();
        }

        return value;
    }

    /**
     * Expects the lock held; every caller in this class takes it before calling.
     */
    public final ElementDeliveryException setValueAndGetException(Object value) {
        Object oldValue = this.value;

        ElementDeliveryException var6 = null;

        // The handler sees only a value being replaced; the first store into an empty holder calls
        // nothing.
        if (oldValue != LazyState.UNINITIALIZED) {
            // Hand the replaced value to the handler.
            UnaryFunction handler = this.elementHandler;

            if (handler != null) {
                var6 = DeliveryUtils.invokeHandlerDefault(handler, oldValue, null, 2, null);
            }
        }

        this.value = value;
        return var6;
    }

    @Override
    public void cancel(boolean interrupt) {
        lock.lock();

        ElementDeliveryException exception;
        try {
            // The held value is dropped through the handler. super.cancel runs outside the lock,
            // and the handler's exception is thrown only after cancellation.
            exception = setValueAndGetException(LazyState.UNINITIALIZED);
        } finally {
            lock.unlock();
        }

        super.cancel(interrupt);

        if (exception != null) {
            throw exception;
        }
    }

    @Override
    public String describe() {
        lock.lock();
        try {
            return "(value=" + value + ")";
        } finally {
            lock.unlock();
        }
    }
}
