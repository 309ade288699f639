// Stand-in for Smaato's network Request: a request for one url.
package com.smaato.sdk.net;

public class Request {
    public final String url;

    public Request(String url) {
        this.url = url;
    }
}
