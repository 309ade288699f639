// Stand-in for Smaato video's NonNullConsumer: takes one value that is never null.
package com.smaato.sdk.video.fi;

public interface NonNullConsumer<T> {
    void accept(T value);
}
