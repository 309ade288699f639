// Stand-in for Smaato flow's Function1: maps one value to another and may fail with an exception.
package com.smaato.sdk.flow;

public interface Function1<T, R> {
    R apply(T value) throws Exception;
}
