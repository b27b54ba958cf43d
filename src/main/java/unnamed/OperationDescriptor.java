package unnamed;

/**
 * Base of ConsensusNode: an operation descriptor, as kotlinx.coroutines' OpDescriptor, under the
 * names ConsensusNode overrides. (The real OpDescriptor cannot be used: its getAtomicOp must return
 * a kotlinx AtomicOp, and ConsensusNode is its own copy of AtomicOp.)
 */
public abstract class OperationDescriptor {

    /** The operation this descriptor stands for. */
    public abstract Object self();

    /** Carries the operation out for the given object and returns its outcome. */
    public abstract Object decide(Object affected);
}
