/*
 * Creates the Main coroutine dispatcher from a factory. If the factory throws, it falls back to a
 * MissingDispatcher placeholder that carries the failure and the factory's hint. Because ENABLED
 * is set to true in the static block, createMissingDispatcher returns that placeholder. Its other
 * branch rethrows the origin, or throws the missing-module error when there is no origin.
 * hasMissingDispatcher detects the placeholder by checking the dispatcher's immediate variant.
 */
package unnamed;

import java.util.List;
import kotlin.KotlinNothingValueException;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.internal.MainDispatcherFactory;

public abstract class MainDispatcherSupport {
    public static final boolean ENABLED;

    static {
        ENABLED = true;
    }

    public static final MissingDispatcher createMissingDispatcher(Throwable origin, String errorHint) {
        if (ENABLED) {
            return new MissingDispatcher(origin, errorHint);
        }
        if (origin != null) {
            // Rethrows origin as it is, whether checked or unchecked, without wrapping it.
            throw MainDispatcherSupport.<RuntimeException>sneakyThrow(origin);
        }
        throwMissingDispatcher();
        // Never reached, since throwMissingDispatcher always throws; this line only ends the
        // method without a return value.
        throw new KotlinNothingValueException();
    }

    /**
     * Bit 0 of mask clears origin and bit 1 clears errorHint; e.g. mask = 3 behaves like
     * createMissingDispatcher(null, null).
     */
    public static MissingDispatcher createMissingDispatcherWithDefaults(Throwable origin, String errorHint, int mask, Object marker) {
        if ((mask & 1) != 0) {
            origin = null;
        }
        if ((mask & 2) != 0) {
            errorHint = null;
        }
        return createMissingDispatcher(origin, errorHint);
    }

    public static final boolean hasMissingDispatcher(MainCoroutineDispatcher dispatcher) {
        // Tests the immediate variant for the placeholder type.
        return dispatcher.getImmediate() instanceof MissingDispatcher;
    }

    public static final Void throwMissingDispatcher() {
        throw new IllegalStateException("Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'");
    }


    public static final MainCoroutineDispatcher dispatchSafely(MainDispatcherFactory factory, List list) {
        MainCoroutineDispatcher dispatcher;
        try {
            // Catches any Throwable from the factory, errors included, and turns it into a
            // placeholder, so creating the dispatcher does not fail here.
            dispatcher = factory.createDispatcher(list);
        } catch (Throwable failure) {
            dispatcher = createMissingDispatcher(failure, factory.hintOnError());
        }
        return dispatcher;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets T be inferred as RuntimeException at the call site, so callers
        // do not have to declare the checked type.
        throw (T) thrown;
    }
}
