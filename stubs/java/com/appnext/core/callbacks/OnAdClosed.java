// Stand-in for Appnext's OnAdClosed callback: told when a shown ad is closed.
package com.appnext.core.callbacks;

public interface OnAdClosed {
    void onAdClosed();
}
