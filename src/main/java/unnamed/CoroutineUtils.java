package unnamed;

/**
 *
 * Utility methods for resuming suspended coroutine safely.
 *
 */
public abstract class CoroutineUtils {
    /**
     * Resumes the continuation with a failure holding the exception, then rethrows the exception.
     */
    public static final void resumeWithException(CoroutineContinuation continuation, Throwable exception) {
        // The continuation receives the failure first, and then the same exception still
        // propagates to the caller.
        try {
            ResultValue.Companion companion = ResultValue.Companion;
            continuation.resumeWith(ResultValue.wrap(ExceptionUtils.createFailure(exception)));
            throw exception;
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw form only marks this path as ending.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Resumes the intercepted continuation with unit; failures go to the original continuation.
     */
    public static final void resumeSafely(CoroutineContinuation receiver, CoroutineContinuation original) {
        try {
            CoroutineContinuation intercepted = ContinuationIntercepts.intercepted(receiver);
            ResultValue.Companion companion = ResultValue.Companion;
            CoroutineStarter.resumeCancellableDefault(intercepted, ResultValue.wrap(UnitValue.INSTANCE), null, 2, null);
        } catch (Throwable e) {
            resumeWithException(original, e);
        }

    }

    /**
     * Starts the block with the receiver; failures go to the completion.
     */
    public static final void startCoroutineSafely(SuspendBlock block, Object value, CoroutineContinuation completion, UnaryFunction onCancellation) {
        try {
            // Creation and interception sit inside the try, so a failure in either also reaches
            // the completion.
            CoroutineContinuation intercepted = ContinuationIntercepts.intercepted(ContinuationIntercepts.createUnintercepted(block, value, completion));
            ResultValue.Companion companion = ResultValue.Companion;
            CoroutineStarter.resumeCancellable(intercepted, ResultValue.wrap(UnitValue.INSTANCE), onCancellation);
        } catch (Throwable e) {
            resumeWithException(completion, e);
        }

    }

    // Bit 4 of the mask means the cancellation handler was left out
    public static void startCoroutineSafely(SuspendBlock block, Object value, CoroutineContinuation completion, UnaryFunction onCancellation, int mask, Object marker) {
        startCoroutineSafely(block, value, completion, (mask & 4) != 0 ? null : onCancellation);
    }

    /**
     * The cast to T is unchecked and erased, so any Throwable, checked or not, leaves without a
     * throws clause.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
