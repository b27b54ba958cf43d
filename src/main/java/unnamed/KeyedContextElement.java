package unnamed;

public abstract class KeyedContextElement extends ContextElementBase {
    /**
     * A single shared key instance; the marker argument has no effect on the key.
     */
    public static final Key KEY = new Key(null);

    public static final class Key implements ExecutionContext.Key {

        public Key() {
        }

        public Key(DefaultMarker marker) {
            this();
        }
    }

    protected KeyedContextElement() {
        super(null);
    }
}
