// Stand-in for the app's server: one HTTP answer (status, content type, body), JSON ones written with Gson.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

final class Reply {

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    final int status;
    final String contentType;
    final byte[] body;

    private Reply(int status, String contentType, byte[] body) {
        this.status = status;
        this.contentType = contentType;
        this.body = body;
    }

    static Reply json(JsonElement element) {
        return json(200, element);
    }

    static Reply json(int status, JsonElement element) {
        return new Reply(status, "application/json; charset=utf-8", GSON.toJson(element).getBytes(StandardCharsets.UTF_8));
    }

    static Reply bytes(String contentType, byte[] body) {
        return new Reply(200, contentType, body);
    }

    /** An error answer: {"error": code, "message": message}. */
    static Reply error(int status, String code, String message) {
        JsonObject object = new JsonObject();
        object.addProperty("error", code);
        object.addProperty("message", message);
        return json(status, object);
    }

    static Reply notFound(String what) {
        return error(404, "not_found", what + " not found");
    }

    static Reply unauthorized() {
        return error(401, "unauthenticated", "Unauthenticated.");
    }
}
