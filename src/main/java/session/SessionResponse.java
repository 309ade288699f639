package session;

import com.google.gson.annotations.SerializedName;
import com.najlepsieonlinefilmy.data.model.auth.UserAuthInfo;

// Gson model of the server's answer to a session request: the signed-in user and whether they are subscribed.
public class SessionResponse {

    @SerializedName("session")
    private Session session;

    /**
     * Null when the answer carries no session object.
     */
    public Session getSession() {
        return session;
    }

    // The session itself: the user's account and the subscription flag (0 when not given).
    public static class Session {

        @SerializedName("user")
        private UserAuthInfo user;

        @SerializedName("subscribed")
        private Integer subscribed;

        public UserAuthInfo getUser() {
            return user;
        }

        public Integer getSubscribed() {
            // A missing or null flag reads as 0, so callers never get null.
            return subscribed != null ? subscribed : 0;
        }
    }
}
