// Stand-in for an internal rich media AdPresenterBuilder of Smaato: a is the logger its build steps report to.
package com.smaato.sdk.richmedia.ad;

import com.smaato.sdk.core.ad.AdPresenterBuilder;
import com.smaato.sdk.core.log.Logger;

public class c_2 implements AdPresenterBuilder {
    public final Logger a;

    public c_2(Logger logger) {
        this.a = logger;
    }
}
