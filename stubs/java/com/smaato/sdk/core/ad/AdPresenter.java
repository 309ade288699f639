// Stand-in for Smaato's AdPresenter: the object that presents one loaded ad.
package com.smaato.sdk.core.ad;

public interface AdPresenter {
}
