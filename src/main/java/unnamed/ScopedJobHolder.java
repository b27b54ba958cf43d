package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

/**
 * Job whose block is created unintercepted at construction and resumed in onDetachScope.
 */
public final class ScopedJobHolder extends StandaloneJob {

	public final Continuation lifecycleJob;

	public ScopedJobHolder(CoroutineContext safeContext, Function2 block) {
		super(safeContext, false);
		this.lifecycleJob = IntrinsicsKt.createCoroutineUnintercepted(block, this, this);
	}

	@Override
	public void onStart() {
		CoroutineUtils.resumeSafely(lifecycleJob, this);	
	}
}
