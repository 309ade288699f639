// Stand-in for Smaato's ApiAdResponse: the body and content type of an ad server response.
package com.smaato.sdk.core.api;

public class ApiAdResponse {
    public final String body;
    public final String mimeType;

    public ApiAdResponse(String body, String mimeType) {
        this.body = body;
        this.mimeType = mimeType;
    }

    @Override
    public String toString() {
        return "ApiAdResponse{mimeType=" + mimeType + ", body=" + body + "}";
    }
}
