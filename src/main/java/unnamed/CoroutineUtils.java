package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugProbesKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.internal.ContextScope;
import kotlinx.coroutines.internal.DispatchedContinuationKt;
import kotlinx.coroutines.internal.ScopeCoroutine;
import kotlinx.coroutines.intrinsics.UndispatchedKt;

/**
 *
 * Utility methods for starting and resuming coroutines safely, and for coroutine scopes.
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

    public static final CoroutineScope asSafeScope(CoroutineContext context) {
        // Only a context with no Job gets a new one added.
        if (context.get(Job.Key) == null) {
            context = context.plus(JobKt.Job(null));
        }

        return new ContextScope(context);
    }

    public static final Object runWithContext(Function2 block, Continuation continuation) {
        ScopeCoroutine scopeContinuation = new ScopeCoroutine(continuation.getContext(), continuation);
        Object result = UndispatchedKt.startUndispatchedOrReturn(scopeContinuation, scopeContinuation, block);
        // The suspended marker goes to the debug probe, and the result is returned either way.
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            DebugProbesKt.probeCoroutineSuspended(continuation);
        }

        return result;
    }
}
