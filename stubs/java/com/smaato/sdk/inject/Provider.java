// Stand-in for Smaato's inject Provider: provides an instance.
package com.smaato.sdk.inject;

public interface Provider<T> {
    T get();
}
