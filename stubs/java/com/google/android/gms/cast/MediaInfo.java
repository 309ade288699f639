// Stand-in for the Cast SDK's MediaInfo: describes a media item (by its content id) to load on a Cast receiver.
package com.google.android.gms.cast;

public final class MediaInfo {

    private final String contentId;

    public MediaInfo(String contentId) {
        this.contentId = contentId;
    }

    public String getContentId() {
        return contentId;
    }
}
