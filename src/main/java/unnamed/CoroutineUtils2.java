package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugProbesKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.internal.ContextScope;
import kotlinx.coroutines.internal.ScopeCoroutine;
import kotlinx.coroutines.intrinsics.UndispatchedKt;

public abstract class CoroutineUtils2 {
   public static final CoroutineScope asSafeScope(CoroutineContext context) {
      // Only a context with no element under ScopeKeys.KEY gets one from
      // CoroutineUtils.newDispatcher added.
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
