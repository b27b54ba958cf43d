package unnamed;

public abstract class AbstractFailureHandler extends kotlinx.coroutines.internal.a implements UnaryCallback {

    /**
     * Subclasses receive the throwable that caused the failure.
     */
    public abstract void onFailure(Throwable throwable);
}
