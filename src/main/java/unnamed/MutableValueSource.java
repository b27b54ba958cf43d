/*
 * Mutable state-flow contract: readable state, emittable shared flow, collector, plus setValue.
 */
package unnamed;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.StateFlow;

public interface MutableValueSource extends StateFlow, MutableSharedFlow, FlowCollector {
	void setValue(Object value);
}
