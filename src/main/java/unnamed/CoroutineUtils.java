package unnamed;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.internal.DispatchedContinuationKt;

/**
 *
 * Utility methods for resuming suspended coroutine safely.
 *
 */
public abstract class CoroutineUtils {
    /**
     * Resumes the continuation with a failure holding the exception, then rethrows the exception.
     */
    public static final void resumeWithException(Continuation continuation, Throwable exception) {
        // The continuation receives the failure first, and then the same exception still
        // propagates to the caller.
        try {
            Result.Companion companion = Result.Companion;
            continuation.resumeWith(ResultKt.createFailure(exception));
            throw exception;
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw form only marks this path as ending.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Resumes the intercepted continuation with unit; failures go to the original continuation.
     */
    public static final void resumeSafely(Continuation receiver, Continuation original) {
        try {
            Continuation intercepted = IntrinsicsKt.intercepted(receiver);
            Result.Companion companion = Result.Companion;
            DispatchedContinuationKt.resumeCancellableWith(intercepted, Unit.INSTANCE, null);
        } catch (Throwable e) {
            resumeWithException(original, e);
        }

    }

    /**
     * Starts the block with the receiver; failures go to the completion.
     */
    public static final void startCoroutineSafely(Function2 block, Object value, Continuation completion, Function1 onCancellation) {
        try {
            // Creation and interception sit inside the try, so a failure in either also reaches
            // the completion.
            Continuation intercepted = IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted(block, value, completion));
            Result.Companion companion = Result.Companion;
            DispatchedContinuationKt.resumeCancellableWith(intercepted, Unit.INSTANCE, onCancellation);
        } catch (Throwable e) {
            resumeWithException(completion, e);
        }

    }

    // Bit 4 of the mask means the cancellation handler was left out
    public static void startCoroutineSafely(Function2 block, Object value, Continuation completion, Function1 onCancellation, int mask, Object marker) {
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
