package unnamed;

public interface MutableValueSource extends StateSource, SharedSource, ValueCollector {
	/**
	 * The one write operation this interface adds to the three it extends.
	 */
	void setValue(Object value);
}
