// Stand-in for Datatransport's WorkInitializer: reschedules pending upload work; field d is the SynchronizationGuard that work runs under.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public class WorkInitializer {

    /** Runs each critical section while holding one lock, so sections never overlap. */
    public final SynchronizationGuard d;

    public WorkInitializer() {
        final Object lock = new Object();
        this.d = new SynchronizationGuard() {
            @Override
            public <T> T c(CriticalSection<T> criticalSection) {
                synchronized (lock) {
                    return criticalSection.execute();
                }
            }
        };
    }
}
