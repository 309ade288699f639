// Stand-in for Smaato's AdPresenterBuilder: builds presenters and hands each built one to its Listener.
package com.smaato.sdk.core.ad;

public interface AdPresenterBuilder {

    interface Listener {
        void onAdPresenterBuildSuccess(AdPresenterBuilder builder, AdPresenter presenter);
    }
}
