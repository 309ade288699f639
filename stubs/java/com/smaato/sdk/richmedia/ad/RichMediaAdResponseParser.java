// Stand-in for Smaato's RichMediaAdResponseParser: parseResponse gives the markup of a rich media response
// and throws a_2 when there is none.
package com.smaato.sdk.richmedia.ad;

public class RichMediaAdResponseParser {

    public static class a_2 extends Exception {
        public a_2(String message) {
            super(message);
        }
    }

    public String parseResponse(String response) throws a_2 {
        if (response == null || response.trim().isEmpty()) {
            throw new a_2("Empty rich media response");
        }
        return response.trim();
    }
}
