// Stand-in for Datatransport's TransportContext: names the backend a batch of events is sent to; equal names make equal contexts.
package com.google.android.datatransport.runtime;

import java.util.Objects;

public final class TransportContext {

    private final String backendName;

    public TransportContext(String backendName) {
        this.backendName = Objects.requireNonNull(backendName, "backendName");
    }

    @Override
    public boolean equals(Object o) {
        // The name alone decides equality here; real contexts also compare extras and priority.
        return o instanceof TransportContext && backendName.equals(((TransportContext) o).backendName);
    }

    @Override
    public int hashCode() {
        return backendName.hashCode();
    }
}
