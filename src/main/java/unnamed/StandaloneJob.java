package unnamed;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.AbstractCoroutine;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;

/**
 * Base of ScopedJobHolder, as kotlinx' StandaloneCoroutine (not public there): a coroutine that is
 * a child of the context's job and hands an uncaught failure to the context's exception handler.
 */
public class StandaloneJob extends AbstractCoroutine<Unit> {

    public StandaloneJob(CoroutineContext parentContext, boolean active) {
        super(parentContext, true, active);
    }

    @Override
    protected boolean handleJobException(Throwable exception) {
        CoroutineExceptionHandlerKt.handleCoroutineException(getContext(), exception);
        return true;
    }
}
