// Stand-in for Datatransport's Uploader: sends stored events; field c is the EventStore it reads them from.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

public class Uploader {

    /** The store holding the events waiting to be sent. */
    public final EventStore c;

    public Uploader(EventStore eventStore) {
        if (eventStore == null) {
            throw new IllegalArgumentException("eventStore can't be null");
        }
        this.c = eventStore;
    }
}
