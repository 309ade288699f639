// Stand-in for an internal class of Smaato's ad repository: holds the logger a its steps report errors to.
package com.smaato.sdk.core.repository;

import com.smaato.sdk.core.log.Logger;

public class a_2 {
    public final Logger a;

    public a_2(Logger logger) {
        this.a = logger;
    }
}
