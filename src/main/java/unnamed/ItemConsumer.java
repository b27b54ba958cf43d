package unnamed;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.ParentJob;

/**
 * Takes items one at a time through `accept`; every implementation is also a `Job`.
 */
public interface ItemConsumer extends Job {
    void accept(ParentJob parentJob);
}
