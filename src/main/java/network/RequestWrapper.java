package network;

import http.Request2;

// One request together with the factory that makes its response.
public class RequestWrapper implements ResponseHandler {

    public final Request2 request;
    public final ResponseFactory responseFactory;

    /**
     * Both parts are stored as given; neither is checked for null.
     */
    public RequestWrapper(Request2 request, ResponseFactory responseFactory) {
        this.request = request;
        this.responseFactory = responseFactory;
    }
}
