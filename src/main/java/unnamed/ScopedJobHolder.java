package unnamed;

/**
 * Job whose block is created unintercepted at construction and resumed in onDetachScope.
 */
public final class ScopedJobHolder extends StandaloneJob {

	public final Resumable lifecycleJob;

	public ScopedJobHolder(ExecutionContext safeContext, BinaryCallback block) {
		super(safeContext, false);
		this.lifecycleJob = ContinuationIntercepts.createUnintercepted(block, this, this);
	}

	@Override
	public void onDetachScope() {
		CoroutineUtils.resumeSafely(lifecycleJob, this);	
	}
}
