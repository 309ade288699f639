package scheduling;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

// The step a WorkInitializer hands to its guard; it keeps the initializer whose work is scheduled.
public final class WorkStep implements SynchronizationGuard.CriticalSection<Object> {

    public final WorkInitializer initializer;

    public WorkStep(WorkInitializer initializer) {
        this.initializer = initializer;
    }

    // The stand-in initializer keeps no pending work, so the guarded step has nothing to return.
    @Override
    public Object execute() {
        // A guard running this step receives null as its result.
        return null;
    }

}
