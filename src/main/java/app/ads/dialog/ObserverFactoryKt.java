/*
 * Builds a ContentLiveDataPoster that writes to content with the given kind. owner is only
 * null-checked, throwing NullPointerException when null, and is not otherwise used.
 */
package app.ads.dialog;

import java.util.Objects;

import androidx.lifecycle.MutableLiveData;

import app.viewmodel.bindings.ContentLiveDataPoster;

public final class ObserverFactoryKt {

    public static ContentLiveDataPoster create(MutableLiveData owner,
            MutableLiveData content, int kind) {
        Objects.requireNonNull(owner);
        return new ContentLiveDataPoster(content, kind);
    }
}
