package unnamed;

/**
 * Takes items one at a time through `accept`; every implementation is also a `JobElement`.
 */
public interface ItemConsumer extends JobElement {
    void accept(ConsumableItem object);
}
