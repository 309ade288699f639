// Stand-in for Datatransport's EventStore: i0(context) tells whether events are waiting to be sent for a TransportContext.
package com.google.android.datatransport.runtime.scheduling.persistence;

import com.google.android.datatransport.runtime.TransportContext;

public interface EventStore {

    boolean i0(TransportContext transportContext);
}
