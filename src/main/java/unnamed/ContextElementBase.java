package unnamed;

/**
 * Element that stores its key; every other ExecutionContext operation goes through the element
 * defaults, which rely on getKey().
 */
public abstract class ContextElementBase implements ExecutionContext.Element {

    public final ExecutionContext.Key key;

    public ContextElementBase(ExecutionContext.Key key) {
        Debug.checkParameterNotNull(key, "key");
        this.key = key;
    }

    @Override
    public ExecutionContext minusKey(ExecutionContext.Key key) {
        return ExecutionContext.Element.ElementDefaults.minusKey(this, key);
    }

    @Override
    public ExecutionContext.Element get(ExecutionContext.Key key) {
        return ExecutionContext.Element.ElementDefaults.get(this, key);
    }

    @Override
    public ExecutionContext.Key getKey() {
        return this.key;
    }

    @Override
    public Object fold(Object initial, BinaryCallback operation) {
        return ExecutionContext.Element.ElementDefaults.fold(this, initial, operation);
    }

    @Override
    public ExecutionContext plus(ExecutionContext context) {
        return ExecutionContext.Element.ElementDefaults.plus(this, context);
    }
}
