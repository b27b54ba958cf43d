/*
 * Coroutine job that holds its body as a ready continuation and runs it only when the job starts.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

/**
 * Job whose block is created unintercepted at construction and resumed in onStart.
 */
public final class ScopedJobHolder extends StandaloneJob {

	public final Continuation continuation;

	public ScopedJobHolder(CoroutineContext safeContext, Function2 block) {
		super(safeContext, false);
		// The job serves as both receiver and completion of the block. The block therefore runs
		// with this job as its scope, and its result completes this job.
		this.continuation = IntrinsicsKt.createCoroutineUnintercepted(block, this, this);
	}

	@Override
	public void onStart() {
		// Resumes the stored continuation with this job as the value, which starts the block's
		// body.
		CoroutineUtils.resumeSafely(continuation, this);	
	}
}
