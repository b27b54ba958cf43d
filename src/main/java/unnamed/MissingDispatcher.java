package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.MainCoroutineDispatcher;

/**
 * The Main dispatcher MainDispatcherSupport hands out when none could be made, as kotlinx'
 * MissingMainCoroutineDispatcher (not public there): dispatching on it throws, with the original
 * failure as the cause when there was one.
 */
public final class MissingDispatcher extends MainCoroutineDispatcher {
    private final Throwable cause;
    private final String errorHint;

    public MissingDispatcher(Throwable cause, String errorHint) {
        this.cause = cause;
        this.errorHint = errorHint;
    }

    @Override
    public MainCoroutineDispatcher getImmediate() {
        return this;
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        if (cause == null) {
            MainDispatcherSupport.throwMissingDispatcher();
        }
        throw new IllegalStateException("Module with the Main dispatcher had failed to initialize"
                + (errorHint != null ? ". " + errorHint : ""), cause);
    }
}
