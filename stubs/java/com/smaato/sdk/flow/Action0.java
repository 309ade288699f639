// Stand-in for Smaato flow's Action0: an action without arguments.
package com.smaato.sdk.flow;

public interface Action0 {
    void invoke();
}
