// Stand-in for Appnext's OnAdError callback: told the error text when an ad can't load or show.
package com.appnext.core.callbacks;

public interface OnAdError {
    void adError(String error);
}
