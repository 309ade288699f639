// Stand-in for the app's server: the read-only catalogue (titles, genres, networks, plans, settings, users ...) and the queries on it.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * The JSON catalogue a run gives the server. Its top-level keys: "settings" (object), "genres",
 * "networks", "movies", "series", "animes", "streams", "featured", "upcoming", "plans", "users",
 * "subtitles", "links", "access_codes" (arrays), "per_page" (number). Titles are shaped as the
 * app's Media model: series and animes carry "seasons", each with "episodes", each with "videos".
 * Each title gets the "type" of its list ("movie", "serie", "anime", "streaming") when it has none.
 * Nothing here is changed after loading; the server's writes live in {@link Accounts} and
 * {@link UserLists}.
 */
final class Catalogue {

    static final String MOVIE = "movie";
    static final String SERIE = "serie";
    static final String ANIME = "anime";
    static final String STREAMING = "streaming";

    private final JsonObject root;
    private final List<JsonObject> movies;
    private final List<JsonObject> series;
    private final List<JsonObject> animes;
    private final List<JsonObject> streams;

    private Catalogue(JsonObject root) {
        this.root = root;
        this.movies = titles("movies", MOVIE);
        this.series = titles("series", SERIE);
        this.animes = titles("animes", ANIME);
        this.streams = titles("streams", STREAMING);
    }

    static Catalogue read(InputStream in) {
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            JsonElement element = JsonParser.parseReader(reader);
            if (!element.isJsonObject()) {
                throw new IllegalArgumentException("The catalogue must be a JSON object");
            }
            return new Catalogue(element.getAsJsonObject());
        } catch (java.io.IOException e) {
            throw new IllegalArgumentException("The catalogue could not be read", e);
        }
    }

    private List<JsonObject> titles(String key, String type) {
        List<JsonObject> list = objects(key);
        for (JsonObject title : list) {
            if (!title.has("type") || title.get("type").isJsonNull()) {
                title.addProperty("type", type);
            }
        }
        return list;
    }

    /** The objects of a top-level array; an absent key gives an empty list. */
    List<JsonObject> objects(String key) {
        return objectsOf(root, key);
    }

    static List<JsonObject> objectsOf(JsonObject parent, String key) {
        List<JsonObject> list = new ArrayList<>();
        if (parent != null && parent.has(key) && parent.get(key).isJsonArray()) {
            for (JsonElement element : parent.getAsJsonArray(key)) {
                if (element.isJsonObject()) {
                    list.add(element.getAsJsonObject());
                }
            }
        }
        return list;
    }

    JsonObject settings() {
        return root.has("settings") && root.get("settings").isJsonObject()
                ? root.getAsJsonObject("settings") : new JsonObject();
    }

    int perPage() {
        int value = root.has("per_page") ? root.get("per_page").getAsInt() : 12;
        return value > 0 ? value : 12;
    }

    List<String> accessCodes() {
        List<String> codes = new ArrayList<>();
        if (root.has("access_codes") && root.get("access_codes").isJsonArray()) {
            for (JsonElement element : root.getAsJsonArray("access_codes")) {
                codes.add(element.getAsString());
            }
        }
        return codes;
    }

    List<JsonObject> movies() {
        return movies;
    }

    List<JsonObject> series() {
        return series;
    }

    List<JsonObject> animes() {
        return animes;
    }

    List<JsonObject> streams() {
        return streams;
    }

    /** Movies, series and animes, in that order. */
    List<JsonObject> titles() {
        List<JsonObject> all = new ArrayList<>(movies);
        all.addAll(series);
        all.addAll(animes);
        return all;
    }

    /** Every title, streams included. */
    List<JsonObject> everything() {
        List<JsonObject> all = titles();
        all.addAll(streams);
        return all;
    }

    List<JsonObject> ofType(String type) {
        switch (type) {
            case MOVIE:
                return movies;
            case SERIE:
                return series;
            case ANIME:
                return animes;
            case STREAMING:
                return streams;
            default:
                return Collections.emptyList();
        }
    }

    /** The title of that type with that id, or null. */
    JsonObject find(String type, String id) {
        return byId(ofType(type), id);
    }

    /** The first title of any type with that id (movies first, streams last), or null. */
    JsonObject findAny(String id) {
        return byId(everything(), id);
    }

    static JsonObject byId(List<JsonObject> list, String id) {
        if (id == null) {
            return null;
        }
        for (JsonObject object : list) {
            if (id.equals(text(object, "id"))) {
                return object;
            }
        }
        return null;
    }

    /** The title whose mal_id, external_id or id is the given value, or null. */
    JsonObject findByAnyId(String id) {
        for (String key : new String[] {"id", "mal_id", "external_id", "tmdb_id", "imdb_external_id"}) {
            for (JsonObject title : everything()) {
                if (id.equals(text(title, key))) {
                    return title;
                }
            }
        }
        return null;
    }

    /** The seasons of a serie or anime (StreamSourceList objects). */
    static List<JsonObject> seasons(JsonObject title) {
        return objectsOf(title, "seasons");
    }

    static List<JsonObject> episodes(JsonObject season) {
        return objectsOf(season, "episodes");
    }

    /** The season number of a season: "season_number", else "number". */
    static String seasonNumber(JsonObject season) {
        String number = text(season, "season_number");
        return number != null ? number : text(season, "number");
    }

    /** The genre objects of the catalogue's "genres" list whose id or name matches the value. */
    JsonObject genre(String idOrName) {
        for (JsonObject genre : objects("genres")) {
            if (matches(genre, idOrName)) {
                return genre;
            }
        }
        return null;
    }

    /** Whether an {id, name} object's id or name (ignoring case) is the value. */
    static boolean matches(JsonObject named, String idOrName) {
        if (idOrName == null) {
            return false;
        }
        String id = text(named, "id");
        String name = text(named, "name");
        return idOrName.equals(id) || (name != null && name.equalsIgnoreCase(idOrName));
    }

    /** Whether any object of the title's array under key has that id or name. */
    static boolean hasNamed(JsonObject title, String key, String idOrName) {
        for (JsonObject named : objectsOf(title, key)) {
            if (matches(named, idOrName)) {
                return true;
            }
        }
        return false;
    }

    /** The title's name: "title", else "name". */
    static String titleOf(JsonObject title) {
        String name = text(title, "title");
        return name != null ? name : text(title, "name");
    }

    /** The first four-digit year the title states (year, release_year, release or air date). */
    static String yearOf(JsonObject title) {
        for (String key : new String[] {"year", "release_year", "release_date", "first_air_date"}) {
            String value = text(title, key);
            if (value != null && value.length() >= 4) {
                return value.substring(0, 4);
            }
        }
        return null;
    }

    /** A number the title states under key (numeric text allowed); 0 when absent or not a number. */
    static double number(JsonObject object, String key) {
        String value = text(object, key);
        if (value == null) {
            return 0;
        }
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A primitive value as text; null when absent, null or not a primitive. */
    static String text(JsonObject object, String key) {
        if (object == null || !object.has(key)) {
            return null;
        }
        JsonElement element = object.get(key);
        if (element.isJsonNull() || !element.isJsonPrimitive()) {
            return null;
        }
        return element.getAsString();
    }

    static boolean containsIgnoreCase(String haystack, String needle) {
        return haystack != null && haystack.toLowerCase(Locale.ROOT).contains(needle.toLowerCase(Locale.ROOT));
    }

    /** Newest first: by "created_at" when titles state it, otherwise later catalogue entries first. */
    static List<JsonObject> newestFirst(List<JsonObject> list) {
        List<JsonObject> sorted = new ArrayList<>(list);
        Collections.reverse(sorted);
        sorted.sort(Comparator.comparing((JsonObject o) -> {
            String created = text(o, "created_at");
            return created == null ? "" : created;
        }).reversed());
        return sorted;
    }

    /** Most first by a numeric field (views, vote_average ...). */
    static List<JsonObject> mostFirst(List<JsonObject> list, String key) {
        List<JsonObject> sorted = new ArrayList<>(list);
        sorted.sort(Comparator.comparingDouble((JsonObject o) -> number(o, key)).reversed());
        return sorted;
    }

    static JsonArray array(List<JsonObject> list) {
        JsonArray array = new JsonArray();
        for (JsonObject object : list) {
            array.add(object.deepCopy());
        }
        return array;
    }
}
