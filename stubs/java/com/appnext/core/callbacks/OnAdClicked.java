// Stand-in for Appnext's OnAdClicked callback: told when the user clicks an ad.
package com.appnext.core.callbacks;

public interface OnAdClicked {
    void adClicked();
}
