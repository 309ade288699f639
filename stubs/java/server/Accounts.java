// Stand-in for the app's server: the accounts (users from the catalogue, passwords, tokens, profile edits), kept in memory.
package server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Users start as the catalogue's "users" (each with "id", "name", "email", "password"). Login
 * answers a bearer token for a user whose password matches. Subscriptions are unpaid: a user's
 * "premium" is computed here and is 1 only for users a test marked through
 * {@link Server#markPaid(int)}; whatever the catalogue says about payment is dropped.
 */
final class Accounts {

    /** Catalogue keys about payment or secrets that are never served nor trusted. */
    private static final String[] DROPPED = {
        "password", "premium", "premuim", "paid", "subscription", "subscription_status", "expired_in",
        "expires_at", "pack_id", "pack_name", "plan_id", "start_at", "favorites", "watchlist", "history"
    };

    private final Map<Integer, JsonObject> users = new LinkedHashMap<>();
    private final Map<Integer, String> passwords = new HashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Set<Integer> paid = new HashSet<>();
    private final List<String> resetMails = new ArrayList<>();
    private final Map<Integer, byte[]> avatars = new HashMap<>();

    Accounts(List<JsonObject> catalogueUsers) {
        for (JsonObject source : catalogueUsers) {
            JsonObject user = source.deepCopy();
            int id = user.get("id").getAsInt();
            String password = Catalogue.text(user, "password");
            for (String key : DROPPED) {
                user.remove(key);
            }
            users.put(id, user);
            passwords.put(id, password == null ? "" : password);
        }
    }

    /** The user whose email (ignoring case) or name is the login, or null. */
    Integer findByLogin(String login) {
        if (login == null) {
            return null;
        }
        for (Map.Entry<Integer, JsonObject> entry : users.entrySet()) {
            String email = Catalogue.text(entry.getValue(), "email");
            String name = Catalogue.text(entry.getValue(), "name");
            if ((email != null && email.equalsIgnoreCase(login.trim())) || login.equals(name)) {
                return entry.getKey();
            }
        }
        return null;
    }

    boolean exists(int userId) {
        return users.containsKey(userId);
    }

    /** A new token for the user when the password is the user's, otherwise null. */
    String login(String login, String password) {
        Integer id = findByLogin(login);
        if (id == null || password == null || !password.equals(passwords.get(id))) {
            return null;
        }
        return issueToken(id);
    }

    String issueToken(int userId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, userId);
        return token;
    }

    /** The user a bearer token belongs to, or null. */
    Integer userOf(String token) {
        return token == null ? null : tokens.get(token);
    }

    /** Changes the given profile fields; a "password" value changes the password. */
    void update(int userId, Map<String, String> fields) {
        JsonObject user = users.get(userId);
        for (Map.Entry<String, String> field : fields.entrySet()) {
            String key = field.getKey();
            String value = field.getValue();
            if (value == null) {
                continue;
            }
            if (key.equals("password")) {
                if (!value.isEmpty()) {
                    passwords.put(userId, value);
                }
            } else if (key.equals("name") || key.equals("email") || key.equals("avatar")) {
                user.addProperty(key, value);
            }
        }
    }

    /** Keeps the uploaded avatar image; the profile's "avatar" then names it. */
    void setAvatar(int userId, byte[] image) {
        avatars.put(userId, image);
        users.get(userId).addProperty("avatar", "avatars/" + userId);
    }

    /** The avatar image the user uploaded, or null. */
    byte[] avatar(int userId) {
        return avatars.get(userId);
    }

    /** Records a password-reset mail for a known email; false for an unknown one. */
    boolean requestReset(String email) {
        if (findByLogin(email) == null) {
            return false;
        }
        resetMails.add(email.trim());
        return true;
    }

    void markPaid(int userId) {
        paid.add(userId);
    }

    boolean isPaid(int userId) {
        return paid.contains(userId);
    }

    /** Ends a subscription; a user stays unpaid. */
    void cancelSubscription(int userId) {
        paid.remove(userId);
    }

    /** The user as the app's user model expects it: the profile plus the computed premium flag. */
    JsonObject profile(int userId) {
        JsonObject user = users.get(userId).deepCopy();
        boolean isPaid = paid.contains(userId);
        user.addProperty("premium", isPaid ? 1 : 0);
        if (!user.has("avatar")) {
            user.add("avatar", com.google.gson.JsonNull.INSTANCE);
        }
        return user;
    }
}
