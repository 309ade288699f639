// Stand-in for Smaato's CheckedRunnable: a runnable that may throw a checked exception.
package com.smaato.sdk.core.util.fi;

public interface CheckedRunnable {
    void run() throws Exception;
}
