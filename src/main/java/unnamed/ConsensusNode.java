/*
 * Reaches a single decision for an operation. The first proposal to win a compare-and-set on the
 * consensus field becomes final, and every later call to decide returns that same value and still
 * calls onDecided.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import kotlinx.coroutines.internal.AtomicKt;

public abstract class ConsensusNode extends OperationDescriptor {

    /**
     * Updates _consensus atomically, so the field name string here must match the declared
     * volatile field.
     */
    public static final AtomicReferenceFieldUpdater consensusUpdater = AtomicReferenceFieldUpdater.newUpdater(ConsensusNode.class, Object.class, "_consensus");
    private volatile Object _consensus = AtomicKt.NO_DECISION;

    @Override
    public ConsensusNode self() {
        return this;
    }

    @Override
    public final Object decide(Object obj) {
        // check if current consensus is already decided
        Object consensus = _consensus;
        // propose runs only while no decision is visible yet; racing threads may each propose, but
        // decideOnce keeps just one result.
        if (consensus == AtomicKt.NO_DECISION) {
            consensus = decideOnce(propose(obj));
        }
        onDecided(obj, consensus);
        return consensus;
    }

    public abstract void onDecided(Object affected, Object decision);

    // Stores the first proposed value; later callers get the value already stored.
    public final Object decideOnce(Object decision) {
        Object consensus = this._consensus;
        if (consensus != AtomicKt.NO_DECISION) {
            return consensus;
        }
        return consensusUpdater.compareAndSet(this, AtomicKt.NO_DECISION, decision) ? decision : this._consensus;
    }

    public abstract Object propose(Object affected);

    public long getDelay() {
        return 0L;
    }
}
