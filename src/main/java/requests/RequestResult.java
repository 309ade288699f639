package requests;

// The answer of a plain HTTP request (a page's text), and the listener told of it.
public final class RequestResult {

    private RequestResult() {
    }

    // Told with the response body once the request has answered.
    public interface Listener {
        /**
         * response is an Object, so the listener casts it to what it expects.
         */
        void onResponse(Object response);
    }
}
