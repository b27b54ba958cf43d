package unnamed;

public abstract class CoroutineUtils2 {
   public static final SafeScope asSafeScope(ScopeContext context) {
      // Only a context with no element under ScopeKeys.KEY gets one from
      // CoroutineUtils.newDispatcher added.
      if (context.get(ScopeKeys.KEY) == null) {
         context = context.plus(CoroutineUtils.newDispatcher(null, 1, null));
      }

      return new SafeScopeImpl(context);
   }

   public static final Object runWithContext(ScopeBlock block, SuspendContinuation continuation) {
      ScopeContinuation scopeContinuation = new ScopeContinuation(continuation.getContext(), continuation);
      Object result = SafeCollectorHelper.collect(scopeContinuation, scopeContinuation, block);
      // The suspended marker goes to the debug probe, and the result is returned either way.
      if (result == CoroutineMarkers.getSuspended()) {
         DebugHelper.probeSuspended(continuation);
      }

      return result;
   }
}
