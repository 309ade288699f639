// Stand-in for the app's server: each user's favourites, watchlist, history, resume points and reports, kept in memory.
package server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Entries of the favourites and the watchlist are "kind:id" keys: kind is "media" or "streaming"
 * for favourites, "movie", "serie" or "anime" for the watchlist. History entries and resume points
 * are objects shaped as the app's History and Resume models.
 */
final class UserLists {

    private final Map<Integer, Set<String>> favorites = new HashMap<>();
    private final Map<Integer, Set<String>> watchlist = new HashMap<>();
    private final Map<Integer, List<JsonObject>> history = new HashMap<>();
    private final List<JsonObject> resumes = new ArrayList<>();
    private final List<JsonObject> reports = new ArrayList<>();

    private static Set<String> of(Map<Integer, Set<String>> map, int userId) {
        return map.computeIfAbsent(userId, k -> new LinkedHashSet<>());
    }

    boolean addFavorite(int userId, String kind, String id) {
        return of(favorites, userId).add(kind + ":" + id);
    }

    boolean removeFavorite(int userId, String kind, String id) {
        return of(favorites, userId).remove(kind + ":" + id);
    }

    boolean isFavorite(int userId, String kind, String id) {
        return of(favorites, userId).contains(kind + ":" + id);
    }

    /** The user's favourites, oldest first, as "kind:id" keys. */
    List<String> favorites(int userId) {
        return new ArrayList<>(of(favorites, userId));
    }

    boolean addToWatchlist(int userId, String kind, String id) {
        return of(watchlist, userId).add(kind + ":" + id);
    }

    boolean removeFromWatchlist(int userId, String kind, String id) {
        return of(watchlist, userId).remove(kind + ":" + id);
    }

    List<String> watchlist(int userId) {
        return new ArrayList<>(of(watchlist, userId));
    }

    /** Adds a history entry, replacing an earlier entry of the same title. */
    void addHistory(int userId, JsonObject entry) {
        List<JsonObject> list = history.computeIfAbsent(userId, k -> new ArrayList<>());
        removeHistory(userId, Catalogue.text(entry, "id"));
        list.add(0, entry);
    }

    /** Removes the entries whose id or tmdb_id is the value; whether any was removed. */
    boolean removeHistory(int userId, String id) {
        List<JsonObject> list = history.computeIfAbsent(userId, k -> new ArrayList<>());
        boolean removed = false;
        for (Iterator<JsonObject> it = list.iterator(); it.hasNext(); ) {
            JsonObject entry = it.next();
            if (id != null && (id.equals(Catalogue.text(entry, "id")) || id.equals(Catalogue.text(entry, "tmdb_id")))) {
                it.remove();
                removed = true;
            }
        }
        return removed;
    }

    /** The user's history, newest first. */
    List<JsonObject> history(int userId) {
        return new ArrayList<>(history.computeIfAbsent(userId, k -> new ArrayList<>()));
    }

    /**
     * Saves a resume point; an earlier point of the same user and the same title or episode is
     * replaced. The stored point gets an id.
     */
    JsonObject saveResume(JsonObject resume) {
        String userId = Catalogue.text(resume, "user_id");
        String key = resumeKey(resume);
        for (Iterator<JsonObject> it = resumes.iterator(); it.hasNext(); ) {
            JsonObject old = it.next();
            if (String.valueOf(userId).equals(Catalogue.text(old, "user_id")) && key.equals(resumeKey(old))) {
                resume.addProperty("id", old.get("id").getAsInt());
                it.remove();
            }
        }
        if (!resume.has("id")) {
            int id = 1;
            for (JsonObject old : resumes) {
                id = Math.max(id, old.get("id").getAsInt() + 1);
            }
            resume.addProperty("id", id);
        }
        resumes.add(resume);
        return resume;
    }

    private static String resumeKey(JsonObject resume) {
        String episode = Catalogue.text(resume, "episode_id");
        return episode != null && !episode.isEmpty() ? "e:" + episode : "t:" + Catalogue.text(resume, "tmdb");
    }

    /** The user's resume point of the episode or title with that id, or null. */
    JsonObject resume(String id, String userId) {
        JsonObject found = null;
        for (JsonObject resume : resumes) {
            if (!String.valueOf(userId).equals(Catalogue.text(resume, "user_id"))) {
                continue;
            }
            if (id.equals(Catalogue.text(resume, "episode_id")) || id.equals(Catalogue.text(resume, "tmdb"))) {
                found = resume;
            }
        }
        return found;
    }

    JsonObject addReport(JsonObject report) {
        report.addProperty("id", reports.size() + 1);
        reports.add(report);
        return report;
    }
}
