// Stand-in for Datatransport's SynchronizationGuard: c(section) runs a critical section exclusively and returns its result.
package com.google.android.datatransport.runtime.synchronization;

public interface SynchronizationGuard {

    /** Work run under the guard. */
    interface CriticalSection<T> {

        T execute();
    }

    <T> T c(CriticalSection<T> criticalSection);
}
