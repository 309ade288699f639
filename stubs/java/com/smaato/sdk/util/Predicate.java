// Stand-in for Smaato's util Predicate: tests one value.
package com.smaato.sdk.util;

public interface Predicate<T> {
    boolean test(T value);
}
