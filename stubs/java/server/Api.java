// Stand-in for the app's server: the endpoints, each answer computed from the catalogue and the writes kept in memory.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

/**
 * The endpoints of the app's API interfaces (ApiInterface, SubtitlesService, StatusService), the
 * link-resolve endpoint of the supported-hosts stand-in, and the account, home-list and write
 * endpoints listed in {@link #register(Router)}. Answers are shaped as the app's models read them
 * (Media, MediaPage, DetailResult, ResourceState, ItemListResult, MediaResponse, SubtitleTrack ...).
 */
final class Api {

    private final Catalogue catalogue;
    private final Accounts accounts;
    private final UserLists lists;
    private final String baseUrl;

    Api(Catalogue catalogue, Accounts accounts, UserLists lists, String baseUrl) {
        this.catalogue = catalogue;
        this.accounts = accounts;
        this.lists = lists;
        this.baseUrl = baseUrl;
    }

    void register(Router r) {
        // ApiInterface: titles.
        r.add("GET media/detail/{id}/{code}", q -> title(Catalogue.MOVIE, q.var("id"), null));
        r.add("GET media/access/{id}/{code}", q -> title(Catalogue.MOVIE, q.var("id"), null));
        r.add("GET media/show/{id}/{user}", q -> title(Catalogue.MOVIE, q.var("id"), q.var("user")));
        r.add("GET series/show/{id}", q -> title(Catalogue.SERIE, q.var("id"), null));
        r.add("GET animes/show/{id}", q -> title(Catalogue.ANIME, q.var("id"), null));
        r.add("GET streaming/detail/{id}/{code}", q -> title(Catalogue.STREAMING, q.var("id"), null));
        r.add("GET streaming/show/{id}/{user}", q -> title(Catalogue.STREAMING, q.var("id"), q.var("user")));
        r.add("GET series/seasons/{id}/{code}", q -> episodePanel(Catalogue.SERIE, q.var("id")));
        r.add("GET animes/seasons/{id}/{code}", q -> episodePanel(Catalogue.ANIME, q.var("id")));
        r.add("GET animes/season/{id}/{code}", q -> animeSeason(q.var("id")));
        r.add("GET episodes/show/{id}/{code}", q -> episodeLinks(q.var("id")));
        r.add("GET series/related/{id}/{code}", q -> related(Catalogue.SERIE, q.var("id")));
        r.add("GET animes/related/{id}/{code}", q -> related(Catalogue.ANIME, q.var("id")));
        r.add("GET streaming/related/{id}/{code}", q -> related(Catalogue.STREAMING, q.var("id")));
        r.add("GET genres/movies/list/{code}", q -> movieGenres());
        r.add("GET media/suggested/{code}", q -> suggested());
        r.add("GET cast/{id}/{code}", q -> cast(q.var("id")));
        r.add("GET resume/show/{id}/{user}", q -> resume(q.var("id"), q.var("user")));
        // ApiInterface: favourites, watchlist, history (the bearer token names the user).
        r.add("GET favorites/check/{id}", this::favoriteCheck);
        r.add("POST favorites/movies/add/{id}", q -> favorite(q, "media", q.var("id"), true, null));
        r.add("POST favorites/movies/remove/{id}", q -> favorite(q, "media", q.var("id"), false, null));
        r.add("POST favorites/movies/delete/{id}", q -> favorite(q, "media", q.var("id"), false, null));
        r.add("POST favorites/movies/set/{id}/{user}", q -> favorite(q, "media", q.var("id"), true, q.var("user")));
        r.add("POST favorites/streaming/add/{id}", q -> favorite(q, "streaming", q.var("id"), true, null));
        r.add("POST favorites/streaming/remove/{id}", q -> favorite(q, "streaming", q.var("id"), false, null));
        r.add("POST favorites/streaming/delete/{id}/{user}", q -> favorite(q, "streaming", q.var("id"), false, q.var("user")));
        r.add("POST watchlist/media/add/{id}", q -> watchlist(q, null, true));
        r.add("POST watchlist/media/remove/{id}", q -> watchlist(q, null, false));
        r.add("POST watchlist/series/add/{id}", q -> watchlist(q, Catalogue.SERIE, true));
        r.add("POST watchlist/series/remove/{id}", q -> watchlist(q, Catalogue.SERIE, false));
        r.add("POST watchlist/animes/add/{id}", q -> watchlist(q, Catalogue.ANIME, true));
        r.add("POST watchlist/animes/remove/{id}", q -> watchlist(q, Catalogue.ANIME, false));
        r.add("POST history/remove/{id}", this::historyRemove);
        // ApiInterface: plans and paged lists.
        r.add("GET plans/paypal", q -> plans("paypal_plan_id"));
        r.add("GET plans/stripe", q -> plans("stripe_plan_id"));
        r.add("GET search/{query}", this::search);
        r.add("GET genres/{genre}/list", q -> page(q, filter(catalogue.titles(), t -> inGenre(t, q.var("genre")))));
        r.add("GET media/letter/{letter}", q -> page(q, filter(catalogue.titles(), t -> startsWith(t, q.var("letter")))));
        r.add("GET media/year/{year}", q -> page(q, filter(catalogue.titles(), t -> q.var("year").equals(Catalogue.yearOf(t)))));
        r.add("GET streaming/genre/{genre}", q -> page(q, filter(catalogue.streams(), t -> inGenre(t, q.var("genre")))));
        r.add("GET streaming/category/{category}", q -> page(q, filter(catalogue.streams(), t -> inCategory(t, q.var("category")))));
        // SubtitlesService, and the archives its track urls point at.
        r.add("GET subtitles/movie/{id}", q -> subtitles(q.var("id"), null, null));
        r.add("GET subtitles/episode/{id}/{season}/{episode}", q -> subtitles(q.var("id"), q.var("season"), q.var("episode")));
        r.add("GET subtitles/download/{id}.zip", q -> subtitleZip(q.var("id")));
        // StatusService: the licence check always refuses.
        r.add("POST status/check", q -> statusCheck());
        // The supported-hosts stand-in's link resolution.
        r.add("GET links/resolve", q -> resolve(q.field("url")));
        // Settings, accounts and access codes.
        r.add("GET settings", q -> Reply.json(catalogue.settings().deepCopy()));
        r.add("GET settings/{code}", q -> Reply.json(catalogue.settings().deepCopy()));
        r.add("POST login", this::login);
        r.add("GET user", q -> withUser(q, user -> Reply.json(accounts.profile(user))));
        r.add("GET session", q -> withUser(q, this::session));
        r.add("POST user/update", this::updateProfile);
        r.add("POST subscription/cancel", this::cancelSubscription);
        r.add("POST password/email", this::passwordEmail);
        r.add("GET code/check/{code}", q -> accessCode(q.var("code")));
        r.add("POST code/check", q -> accessCode(q.field("code")));
        // Home lists.
        r.add("GET featured", q -> featured());
        r.add("GET media/latest", q -> page(q, Catalogue.newestFirst(catalogue.movies())));
        r.add("GET media/popular", q -> page(q, Catalogue.mostFirst(catalogue.titles(), "views")));
        r.add("GET media/top", q -> page(q, Catalogue.mostFirst(catalogue.titles(), "vote_average")));
        r.add("GET series/latest", q -> page(q, Catalogue.newestFirst(catalogue.series())));
        r.add("GET animes/latest", q -> page(q, Catalogue.newestFirst(catalogue.animes())));
        r.add("GET streaming/latest", q -> page(q, Catalogue.newestFirst(catalogue.streams())));
        r.add("GET episodes/latest", q -> Reply.json(latestEpisodes()));
        r.add("GET genres/list", q -> genresReply(catalogue.objects("genres")));
        r.add("GET streaming/categories", q -> streamingCategories());
        r.add("GET networks", q -> Reply.json(Catalogue.array(catalogue.objects("networks"))));
        r.add("GET networks/{id}/list", q -> page(q, filter(catalogue.titles(), t -> Catalogue.hasNamed(t, "networks", q.var("id")))));
        r.add("GET filmography/{id}", q -> page(q, filter(catalogue.titles(), t -> Catalogue.hasNamed(t, "cast", q.var("id")))));
        r.add("GET cast/popular", q -> page(q, actors()));
        r.add("GET upcoming", q -> Reply.json(Catalogue.array(upcoming())));
        r.add("GET home", q -> home());
        // Writes of one's own lists.
        r.add("POST report/{id}", this::report);
        r.add("GET favorites", q -> withUser(q, user -> Reply.json(titlesOf(lists.favorites(user)))));
        r.add("GET watchlist", q -> withUser(q, user -> Reply.json(titlesOf(lists.watchlist(user)))));
        r.add("GET history", q -> withUser(q, user -> Reply.json(Catalogue.array(lists.history(user)))));
        r.add("POST history/add/{id}", this::historyAdd);
        r.add("POST resume/update", this::resumeUpdate);
    }

    // ---- titles ----

    private Reply title(String type, String id, String userId) {
        JsonObject title = catalogue.find(type, id);
        if (title == null) {
            return Reply.notFound(type + " " + id);
        }
        JsonObject answer = title.deepCopy();
        if (userId != null) {
            String kind = Catalogue.STREAMING.equals(type) ? "streaming" : "media";
            Integer user = parseInt(userId);
            boolean favorite = user != null && lists.isFavorite(user, kind, id);
            answer.addProperty("favorite_id", favorite ? id : null);
            JsonObject resume = lists.resume(id, userId);
            answer.addProperty("resume_id", resume == null ? null : Catalogue.text(resume, "id"));
        }
        return Reply.json(answer);
    }

    /**
     * The episodes panel of a serie or anime (ItemListResult): its title, and under "items" one
     * entry per episode of every season, with the episode's fields, its season, and "lang"/"url"/"zip"
     * (a label, the first video's link, 0).
     */
    private Reply episodePanel(String type, String id) {
        JsonObject title = catalogue.find(type, id);
        if (title == null) {
            return Reply.notFound(type + " " + id);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("title", Catalogue.titleOf(title));
        JsonArray items = new JsonArray();
        for (JsonObject season : Catalogue.seasons(title)) {
            for (JsonObject episode : Catalogue.episodes(season)) {
                JsonObject item = episode.deepCopy();
                String seasonNumber = Catalogue.seasonNumber(season);
                item.addProperty("season_number", seasonNumber);
                item.addProperty("season_id", Catalogue.text(season, "id"));
                item.addProperty("lang", "S" + seasonNumber + " E" + Catalogue.text(episode, "episode_number")
                        + " " + nonNull(Catalogue.text(episode, "name")));
                JsonObject video = firstVideo(episode);
                item.addProperty("url", video == null ? Catalogue.text(episode, "link") : Catalogue.text(video, "link"));
                item.addProperty("zip", 0);
                items.add(item);
            }
        }
        answer.add("items", items);
        return Reply.json(answer);
    }

    /**
     * The episodes of an anime season (ResourceState): {id} is a season id, or an anime id for the
     * episodes of all its seasons. "items" and "episodes" hold the episodes, "media" the anime.
     */
    private Reply animeSeason(String id) {
        List<JsonObject> episodes = new ArrayList<>();
        JsonObject owner = null;
        for (JsonObject anime : catalogue.animes()) {
            for (JsonObject season : Catalogue.seasons(anime)) {
                if (id.equals(Catalogue.text(season, "id"))) {
                    owner = anime;
                    episodes.addAll(Catalogue.episodes(season));
                }
            }
        }
        if (owner == null) {
            owner = catalogue.find(Catalogue.ANIME, id);
            if (owner == null) {
                return Reply.notFound("anime season " + id);
            }
            for (JsonObject season : Catalogue.seasons(owner)) {
                episodes.addAll(Catalogue.episodes(season));
            }
        }
        return Reply.json(resourceState(episodes, Collections.singletonList(owner)));
    }

    /**
     * One episode of a serie or anime, found by its id (ResourceState): "items" and "episodes" hold
     * it, "media" its title.
     */
    private Reply episodeLinks(String id) {
        List<JsonObject> owners = new ArrayList<>(catalogue.series());
        owners.addAll(catalogue.animes());
        for (JsonObject title : owners) {
            for (JsonObject season : Catalogue.seasons(title)) {
                for (JsonObject episode : Catalogue.episodes(season)) {
                    if (id.equals(Catalogue.text(episode, "id"))) {
                        return Reply.json(resourceState(Collections.singletonList(episode), Collections.singletonList(title)));
                    }
                }
            }
        }
        return Reply.notFound("episode " + id);
    }

    private static JsonObject resourceState(List<JsonObject> episodes, List<JsonObject> media) {
        JsonObject answer = new JsonObject();
        answer.add("items", Catalogue.array(episodes));
        answer.add("episodes", Catalogue.array(episodes));
        answer.add("media", Catalogue.array(media));
        return answer;
    }

    /**
     * The titles related to one (MediaResponse, or Media for a stream): the title's own fields with
     * "videos" replaced by the other titles of its type sharing a genre with it, or all the others
     * of its type when none does.
     */
    private Reply related(String type, String id) {
        JsonObject title = catalogue.find(type, id);
        if (title == null) {
            return Reply.notFound(type + " " + id);
        }
        List<JsonObject> others = filter(catalogue.ofType(type), t -> t != title);
        List<JsonObject> sameGenre = filter(others, t -> shareGenre(t, title));
        JsonObject answer = title.deepCopy();
        answer.addProperty("title", Catalogue.titleOf(title));
        answer.add("videos", Catalogue.array(sameGenre.isEmpty() ? others : sameGenre));
        return Reply.json(answer);
    }

    private static boolean shareGenre(JsonObject a, JsonObject b) {
        for (JsonObject genre : Catalogue.objectsOf(a, "genres")) {
            String id = Catalogue.text(genre, "id");
            if (Catalogue.hasNamed(b, "genres", id != null ? id : Catalogue.text(genre, "name"))) {
                return true;
            }
        }
        return false;
    }

    /** GenresByID of the genres at least one movie has, in catalogue order. */
    private Reply movieGenres() {
        List<JsonObject> used = filter(catalogue.objects("genres"), g -> {
            for (JsonObject movie : catalogue.movies()) {
                if (Catalogue.hasNamed(movie, "genres", Catalogue.text(g, "id"))
                        || Catalogue.hasNamed(movie, "genres", Catalogue.text(g, "name"))) {
                    return true;
                }
            }
            return false;
        });
        return genresReply(used);
    }

    private static Reply genresReply(List<JsonObject> genres) {
        JsonObject answer = new JsonObject();
        answer.add("genres", Catalogue.array(genres));
        return Reply.json(answer);
    }

    /** The streams' categories (their "categories", or a single "genre"), as "streaming/category/{category}" matches them. */
    private Reply streamingCategories() {
        Map<String, JsonObject> categories = new LinkedHashMap<>();
        for (JsonObject stream : catalogue.streams()) {
            for (JsonObject category : Catalogue.objectsOf(stream, "categories")) {
                categories.putIfAbsent(String.valueOf(Catalogue.text(category, "name")).toLowerCase(), category);
            }
            String single = Catalogue.text(stream, "genre");
            if (single != null && !categories.containsKey(single.toLowerCase())) {
                JsonObject category = new JsonObject();
                category.addProperty("name", single);
                categories.put(single.toLowerCase(), category);
            }
        }
        return genresReply(new ArrayList<>(categories.values()));
    }

    /** ResourceState whose "media" are the movies, best rated first. */
    private Reply suggested() {
        return Reply.json(resourceState(Collections.emptyList(), Catalogue.mostFirst(catalogue.movies(), "vote_average")));
    }

    /** NetworkResult: {"id", "cast"} of the title whose id, mal_id or external id is {id}. */
    private Reply cast(String id) {
        JsonObject title = catalogue.findByAnyId(id);
        if (title == null) {
            return Reply.notFound("cast of " + id);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("id", id);
        answer.add("cast", Catalogue.array(Catalogue.objectsOf(title, "cast")));
        return Reply.json(answer);
    }

    /** The user's resume point of that episode or title; {} when there is none. */
    private Reply resume(String id, String userId) {
        JsonObject resume = lists.resume(id, userId);
        return Reply.json(resume == null ? new JsonObject() : resume.deepCopy());
    }

    // ---- favourites, watchlist, history ----

    private Reply withUser(Request q, java.util.function.IntFunction<Reply> action) {
        Integer user = accounts.userOf(q.token);
        return user == null ? Reply.unauthorized() : action.apply(user);
    }

    private static JsonObject detailResult(String status, boolean favorite) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", status);
        answer.addProperty("favorite", favorite ? 1 : 0);
        return answer;
    }

    private Reply favoriteCheck(Request q) {
        return withUser(q, user -> {
            String id = q.var("id");
            boolean favorite = lists.isFavorite(user, "media", id) || lists.isFavorite(user, "streaming", id);
            return Reply.json(detailResult("success", favorite));
        });
    }

    /**
     * Adds or removes a favourite of the token's user, or of the path's user when the route has
     * one (a token naming another user is refused).
     */
    private Reply favorite(Request q, String kind, String id, boolean add, String pathUser) {
        Integer user = accounts.userOf(q.token);
        if (pathUser != null) {
            Integer named = parseInt(pathUser);
            if (named == null || !accounts.exists(named)) {
                return Reply.notFound("user " + pathUser);
            }
            if (user != null && !user.equals(named)) {
                return Reply.error(403, "forbidden", "Another user's list");
            }
            user = named;
        }
        if (user == null) {
            return Reply.unauthorized();
        }
        JsonObject title = "streaming".equals(kind) ? catalogue.find(Catalogue.STREAMING, id)
                : Catalogue.byId(catalogue.titles(), id);
        if (title == null) {
            return Reply.notFound("title " + id);
        }
        if (add) {
            lists.addFavorite(user, kind, id);
            return Reply.json(detailResult("added", true));
        }
        lists.removeFavorite(user, kind, id);
        return Reply.json(detailResult("removed", false));
    }

    /** Adds or removes a watchlist entry; type null (the "media" route) takes a title of any type. */
    private Reply watchlist(Request q, String type, boolean add) {
        return withUser(q, user -> {
            String id = q.var("id");
            JsonObject title = type == null ? Catalogue.byId(catalogue.titles(), id) : catalogue.find(type, id);
            if (title == null) {
                return Reply.notFound("title " + id);
            }
            String kind = Catalogue.text(title, "type");
            if (add) {
                lists.addToWatchlist(user, kind, id);
                return Reply.json(detailResult("added", true));
            }
            lists.removeFromWatchlist(user, kind, id);
            return Reply.json(detailResult("removed", false));
        });
    }

    private Reply historyRemove(Request q) {
        return withUser(q, user -> Reply.json(detailResult(lists.removeHistory(user, q.var("id")) ? "removed" : "absent", false)));
    }

    /**
     * Adds the title {id} to the token's user's history (History model); the fields episode_id,
     * episode_name, resume_id and type (default: the title's) complete the entry.
     */
    private Reply historyAdd(Request q) {
        return withUser(q, user -> {
            String id = q.var("id");
            String type = q.field("type");
            JsonObject title = type != null ? catalogue.find(type, id) : catalogue.findAny(id);
            if (title == null) {
                return Reply.notFound("title " + id);
            }
            JsonObject entry = new JsonObject();
            entry.addProperty("id", id);
            entry.addProperty("type", Catalogue.text(title, "type"));
            entry.addProperty("title", Catalogue.titleOf(title));
            entry.addProperty("poster_path", Catalogue.text(title, "poster_path"));
            entry.addProperty("episode_name", q.field("episode_name"));
            entry.addProperty("episode_id", q.field("episode_id"));
            entry.addProperty("resume_id", q.field("resume_id"));
            entry.addProperty("tmdb_id", Catalogue.text(title, "tmdb_id") != null ? Catalogue.text(title, "tmdb_id") : id);
            lists.addHistory(user, entry);
            return Reply.json(entry);
        });
    }

    /**
     * Saves a resume point (Resume model) from the fields tmdb, episode_id, resume_position,
     * movie_duration, device_id, profile_id and user_id (default: the token's user, else 0).
     */
    private Reply resumeUpdate(Request q) {
        String tmdb = q.firstField("tmdb", "tmdb_id", "media_id");
        if (tmdb == null) {
            return Reply.error(422, "invalid", "tmdb is required");
        }
        Integer tokenUser = accounts.userOf(q.token);
        String userId = q.field("user_id") != null ? q.field("user_id") : String.valueOf(tokenUser == null ? 0 : tokenUser);
        JsonObject resume = new JsonObject();
        Integer user = parseInt(userId);
        resume.addProperty("user_id", user == null ? 0 : user);
        resume.addProperty("profile_id", q.field("profile_id"));
        resume.addProperty("device_id", q.field("device_id"));
        resume.addProperty("tmdb", tmdb);
        resume.addProperty("episode_id", q.field("episode_id"));
        resume.addProperty("resume_position", parseIntOr(q.field("resume_position"), 0));
        resume.addProperty("movie_duration", parseIntOr(q.field("movie_duration"), 0));
        return Reply.json(lists.saveResume(resume).deepCopy());
    }

    /** Files a report on title {id} (fields title, message); answers the stored report. */
    private Reply report(Request q) {
        String id = q.var("id");
        JsonObject title = catalogue.findAny(id);
        if (title == null) {
            return Reply.notFound("title " + id);
        }
        String message = q.firstField("message", "details");
        if (message == null) {
            return Reply.error(422, "invalid", "message is required");
        }
        JsonObject report = new JsonObject();
        report.addProperty("media_id", id);
        report.addProperty("title", q.field("title") != null ? q.field("title") : Catalogue.titleOf(title));
        report.addProperty("message", message);
        Integer user = accounts.userOf(q.token);
        report.addProperty("user_id", user);
        report.addProperty("status", "submitted");
        return Reply.json(lists.addReport(report).deepCopy());
    }

    /** The titles of "kind:id" keys, in order; keys of titles no longer found are skipped. */
    private JsonArray titlesOf(List<String> keys) {
        JsonArray array = new JsonArray();
        for (String key : keys) {
            int colon = key.indexOf(':');
            String kind = key.substring(0, colon);
            String id = key.substring(colon + 1);
            JsonObject title = kind.equals("media") ? Catalogue.byId(catalogue.titles(), id)
                    : catalogue.find(kind, id);
            if (title != null) {
                array.add(title.deepCopy());
            }
        }
        return array;
    }

    // ---- plans, lists, search ----

    /** The plans offered through a provider: those with a non-empty id for it. */
    private Reply plans(String providerKey) {
        return Reply.json(Catalogue.array(filter(catalogue.objects("plans"), p -> {
            String id = Catalogue.text(p, providerKey);
            return id != null && !id.isEmpty();
        })));
    }

    /** Titles and streams whose title, name or overview holds the query, ignoring case. */
    private Reply search(Request q) {
        String query = q.var("query").trim();
        return page(q, filter(catalogue.everything(), t -> !query.isEmpty()
                && (Catalogue.containsIgnoreCase(Catalogue.text(t, "title"), query)
                || Catalogue.containsIgnoreCase(Catalogue.text(t, "name"), query)
                || Catalogue.containsIgnoreCase(Catalogue.text(t, "overview"), query))));
    }

    private boolean inGenre(JsonObject title, String genre) {
        if (Catalogue.hasNamed(title, "genres", genre)) {
            return true;
        }
        JsonObject known = catalogue.genre(genre);
        if (known != null && (Catalogue.hasNamed(title, "genres", Catalogue.text(known, "id"))
                || Catalogue.hasNamed(title, "genres", Catalogue.text(known, "name")))) {
            return true;
        }
        String single = Catalogue.text(title, "genre");
        return single != null && (single.equalsIgnoreCase(genre) || (known != null && single.equalsIgnoreCase(Catalogue.text(known, "name"))));
    }

    /** A stream's category: one of its "categories" ({id, name}) or its "genre" text. */
    private static boolean inCategory(JsonObject stream, String category) {
        if (Catalogue.hasNamed(stream, "categories", category)) {
            return true;
        }
        String single = Catalogue.text(stream, "genre");
        return single != null && single.equalsIgnoreCase(category);
    }

    /** Titles whose title (or name) starts with the letter; "#" or "0-9" stands for any digit. */
    private static boolean startsWith(JsonObject title, String letter) {
        String name = Catalogue.titleOf(title);
        if (name == null || name.isEmpty() || letter.isEmpty()) {
            return false;
        }
        if (letter.equals("#") || letter.equals("0-9")) {
            return Character.isDigit(name.charAt(0));
        }
        return name.toLowerCase(Locale.ROOT).startsWith(letter.toLowerCase(Locale.ROOT));
    }

    static List<JsonObject> filter(List<JsonObject> list, Predicate<JsonObject> keep) {
        List<JsonObject> kept = new ArrayList<>();
        for (JsonObject object : list) {
            if (keep.test(object)) {
                kept.add(object);
            }
        }
        return kept;
    }

    /**
     * One page (the request's "page", from 1) of the list as MediaPage: Laravel-style paging
     * fields, the page's titles under "data" (and "genres"); a page past the last has no data.
     */
    private Reply page(Request q, List<JsonObject> items) {
        int perPage = catalogue.perPage();
        int total = items.size();
        int lastPage = Math.max(1, (total + perPage - 1) / perPage);
        int page = q.page();
        int from = (page - 1) * perPage;
        List<JsonObject> slice = from < total ? items.subList(from, Math.min(total, from + perPage))
                : Collections.emptyList();
        String path = baseUrl + encodePath(q.segments);
        JsonObject answer = new JsonObject();
        answer.addProperty("current_page", page);
        answer.add("data", Catalogue.array(slice));
        answer.add("genres", Catalogue.array(slice));
        answer.addProperty("first_page_url", path + "?page=1");
        answer.add("from", slice.isEmpty() ? JsonNull.INSTANCE : new com.google.gson.JsonPrimitive(from + 1));
        answer.addProperty("last_page", lastPage);
        answer.addProperty("last_page_url", path + "?page=" + lastPage);
        answer.addProperty("next_page_url", page < lastPage ? path + "?page=" + (page + 1) : null);
        answer.addProperty("path", path);
        answer.addProperty("per_page", perPage);
        answer.addProperty("prev_page_url", page > 1 ? path + "?page=" + (page - 1) : null);
        answer.add("to", slice.isEmpty() ? JsonNull.INSTANCE : new com.google.gson.JsonPrimitive(from + slice.size()));
        answer.addProperty("total", total);
        return Reply.json(answer);
    }

    /** The distinct actors of all titles' cast (by id), in the titles' order. */
    private List<JsonObject> actors() {
        Map<String, JsonObject> actors = new LinkedHashMap<>();
        for (JsonObject title : catalogue.titles()) {
            for (JsonObject actor : Catalogue.objectsOf(title, "cast")) {
                actors.putIfAbsent(String.valueOf(actor.get("id")), actor);
            }
        }
        return new ArrayList<>(actors.values());
    }

    private static String encodePath(List<String> segments) {
        List<String> encoded = new ArrayList<>();
        for (String segment : segments) {
            encoded.add(URLEncoder.encode(segment, StandardCharsets.UTF_8).replace("+", "%20"));
        }
        return String.join("/", encoded);
    }

    // ---- home lists ----

    /**
     * The featured entries (Featured model). Each catalogue entry names a title by "type" and
     * "id"; fields it lacks (title, poster_path, backdrop_path, overview, premium, genres) come
     * from that title. Entries naming no known title are left out.
     */
    private List<JsonObject> featuredList() {
        List<JsonObject> answer = new ArrayList<>();
        int position = 0;
        for (JsonObject entry : catalogue.objects("featured")) {
            String type = Catalogue.text(entry, "type");
            String id = Catalogue.text(entry, "id");
            JsonObject title = type != null ? catalogue.find(type, id) : catalogue.findAny(id);
            if (title == null) {
                continue;
            }
            JsonObject item = entry.deepCopy();
            item.addProperty("type", Catalogue.text(title, "type"));
            item.addProperty("featured_id", ++position);
            if (!item.has("title")) {
                item.addProperty("title", Catalogue.titleOf(title));
            }
            for (String key : new String[] {"poster_path", "backdrop_path", "overview", "premium", "genres", "vote_average"}) {
                if (!item.has(key) && title.has(key)) {
                    item.add(key, title.get(key).deepCopy());
                }
            }
            answer.add(item);
        }
        return answer;
    }

    private Reply featured() {
        return Reply.json(Catalogue.array(featuredList()));
    }

    /**
     * The latest episodes of series and animes (LatestEpisodes model), newest first (by the
     * episode's "created_at", else later episodes first): the title's id, type, name and genres,
     * the episode's numbers, its first video's link and embed flag, and the episode itself.
     */
    private JsonArray latestEpisodes() {
        List<JsonObject> entries = new ArrayList<>();
        List<JsonObject> owners = new ArrayList<>(catalogue.series());
        owners.addAll(catalogue.animes());
        for (JsonObject title : owners) {
            for (JsonObject season : Catalogue.seasons(title)) {
                for (JsonObject episode : Catalogue.episodes(season)) {
                    JsonObject entry = new JsonObject();
                    entry.addProperty("id", Catalogue.text(title, "id"));
                    entry.addProperty("type", Catalogue.text(title, "type"));
                    entry.addProperty("name", Catalogue.titleOf(title));
                    entry.addProperty("title", Catalogue.text(episode, "name"));
                    entry.addProperty("poster_path", Catalogue.text(title, "poster_path"));
                    entry.addProperty("still_path", Catalogue.text(episode, "still_path"));
                    entry.addProperty("episode_id", Catalogue.text(episode, "id"));
                    entry.addProperty("season_id", Catalogue.text(season, "id"));
                    entry.addProperty("season_number", Catalogue.seasonNumber(season));
                    entry.addProperty("episode_number", Catalogue.text(episode, "episode_number"));
                    JsonObject video = firstVideo(episode);
                    entry.addProperty("link", video != null ? Catalogue.text(video, "link") : Catalogue.text(episode, "link"));
                    entry.addProperty("embed", video != null ? Catalogue.text(video, "embed") : "0");
                    entry.addProperty("resolve_link", video != null && "1".equals(Catalogue.text(video, "needs_resolve")) ? 1 : 0);
                    entry.addProperty("premium", (int) Catalogue.number(title, "premium"));
                    entry.add("genres", title.has("genres") ? title.get("genres").deepCopy() : new JsonArray());
                    JsonArray episodes = new JsonArray();
                    episodes.add(episode.deepCopy());
                    entry.add("episodes", episodes);
                    if (episode.has("created_at")) {
                        entry.add("created_at", episode.get("created_at").deepCopy());
                    }
                    entries.add(entry);
                }
            }
        }
        return Catalogue.array(Catalogue.newestFirst(entries));
    }

    /** The upcoming titles, soonest release first. */
    private List<JsonObject> upcoming() {
        List<JsonObject> list = new ArrayList<>(catalogue.objects("upcoming"));
        list.sort(java.util.Comparator.comparing((JsonObject o) -> nonNull(Catalogue.text(o, "release_date"))));
        return list;
    }

    /** Everything the main screen shows, in one object. */
    private Reply home() {
        int limit = catalogue.perPage();
        JsonObject answer = new JsonObject();
        answer.add("featured", Catalogue.array(featuredList()));
        answer.add("latest", Catalogue.array(head(Catalogue.newestFirst(catalogue.movies()), limit)));
        answer.add("popular", Catalogue.array(head(Catalogue.mostFirst(catalogue.titles(), "views"), limit)));
        answer.add("top10", Catalogue.array(head(Catalogue.mostFirst(catalogue.titles(), "vote_average"), 10)));
        answer.add("series", Catalogue.array(head(Catalogue.newestFirst(catalogue.series()), limit)));
        answer.add("animes", Catalogue.array(head(Catalogue.newestFirst(catalogue.animes()), limit)));
        answer.add("streaming", Catalogue.array(head(Catalogue.newestFirst(catalogue.streams()), limit)));
        answer.add("latest_episodes", latestEpisodes());
        answer.add("genres", Catalogue.array(catalogue.objects("genres")));
        answer.add("networks", Catalogue.array(catalogue.objects("networks")));
        answer.add("upcoming", Catalogue.array(upcoming()));
        return Reply.json(answer);
    }

    private static List<JsonObject> head(List<JsonObject> list, int count) {
        return list.subList(0, Math.min(count, list.size()));
    }

    // ---- subtitles ----

    /**
     * The subtitle tracks (SubtitleTrack model) of a movie, or of an episode when season and
     * episode are given. A catalogue subtitle names its title by "media_id" (a title's id, mal_id
     * or external id also matches) and, for an episode, "season" and "episode". Its text is not
     * served here: "url" points at the zip this server builds from it.
     */
    private Reply subtitles(String id, String season, String episode) {
        JsonObject title = catalogue.findByAnyId(id);
        String titleId = title == null ? id : Catalogue.text(title, "id");
        JsonArray tracks = new JsonArray();
        for (JsonObject subtitle : catalogue.objects("subtitles")) {
            String mediaId = Catalogue.text(subtitle, "media_id");
            if (!id.equals(mediaId) && !titleId.equals(mediaId)) {
                continue;
            }
            boolean forEpisode = subtitle.has("episode");
            if (season == null ? forEpisode
                    : !forEpisode || !sameNumber(season, Catalogue.text(subtitle, "season"))
                    || !sameNumber(episode, Catalogue.text(subtitle, "episode"))) {
                continue;
            }
            JsonObject track = new JsonObject();
            String subtitleId = Catalogue.text(subtitle, "id");
            track.addProperty("id", parseIntOr(subtitleId, 0));
            track.addProperty("source", orElse(Catalogue.text(subtitle, "source"), "server"));
            track.addProperty("label", Catalogue.text(subtitle, "label"));
            track.addProperty("url", baseUrl + "subtitles/download/" + subtitleId + ".zip");
            track.addProperty("name", orElse(Catalogue.text(subtitle, "name"), Catalogue.text(subtitle, "label")));
            track.addProperty("type", orElse(Catalogue.text(subtitle, "type"), "srt"));
            track.addProperty("status", orElse(Catalogue.text(subtitle, "status"), "1"));
            track.addProperty("code", Catalogue.text(subtitle, "code"));
            track.addProperty("file_name", fileName(subtitle));
            tracks.add(track);
        }
        return Reply.json(tracks);
    }

    private Reply subtitleZip(String id) {
        JsonObject subtitle = Catalogue.byId(catalogue.objects("subtitles"), id);
        if (subtitle == null || Catalogue.text(subtitle, "text") == null) {
            return Reply.notFound("subtitle " + id);
        }
        return Reply.bytes("application/zip", SubtitleArchive.zip(fileName(subtitle), Catalogue.text(subtitle, "text")));
    }

    private static String fileName(JsonObject subtitle) {
        String name = Catalogue.text(subtitle, "file_name");
        if (name == null || name.isEmpty()) {
            name = "subtitle-" + Catalogue.text(subtitle, "id") + "." + orElse(Catalogue.text(subtitle, "type"), "srt");
        }
        return name;
    }

    private static boolean sameNumber(String a, String b) {
        if (a == null || b == null) {
            return false;
        }
        Integer x = parseInt(a);
        Integer y = parseInt(b);
        return x != null && y != null ? x.equals(y) : a.trim().equals(b.trim());
    }

    // ---- status check, link resolution ----

    /** The licence check: always refused, whatever is sent. */
    private static Reply statusCheck() {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "refused");
        answer.addProperty("activated", false);
        answer.addProperty("message", "This copy of the app is not activated.");
        return Reply.json(403, answer);
    }

    /**
     * The qualities of a link, [{quality, url}]: the catalogue's "links" entry for it, else the
     * catalogue videos whose link it is (each with its own quality). An unknown link gives [].
     */
    private Reply resolve(String url) {
        JsonArray answer = new JsonArray();
        if (url == null || url.isEmpty()) {
            return Reply.error(422, "invalid", "url is required");
        }
        for (JsonObject link : catalogue.objects("links")) {
            if (url.equals(Catalogue.text(link, "url"))) {
                for (JsonObject quality : Catalogue.objectsOf(link, "qualities")) {
                    answer.add(qualityOption(Catalogue.text(quality, "quality"), Catalogue.text(quality, "url")));
                }
                return Reply.json(answer);
            }
        }
        for (JsonObject video : allVideos()) {
            if (url.equals(Catalogue.text(video, "link"))) {
                answer.add(qualityOption(orElse(Catalogue.text(video, "quality"), "Auto"), url));
            }
        }
        return Reply.json(answer);
    }

    private static JsonObject qualityOption(String quality, String url) {
        JsonObject option = new JsonObject();
        option.addProperty("quality", quality);
        option.addProperty("url", url);
        return option;
    }

    /** The "videos" of every title and every episode. */
    private List<JsonObject> allVideos() {
        List<JsonObject> videos = new ArrayList<>();
        for (JsonObject title : catalogue.everything()) {
            videos.addAll(Catalogue.objectsOf(title, "videos"));
            for (JsonObject season : Catalogue.seasons(title)) {
                for (JsonObject episode : Catalogue.episodes(season)) {
                    videos.addAll(Catalogue.objectsOf(episode, "videos"));
                }
            }
        }
        return videos;
    }

    private static JsonObject firstVideo(JsonObject episode) {
        List<JsonObject> videos = Catalogue.objectsOf(episode, "videos");
        return videos.isEmpty() ? null : videos.get(0);
    }

    // ---- accounts ----

    /** The token answer (the app's Login model) of a user. */
    private JsonObject tokenAnswer(int user, String token) {
        JsonObject answer = new JsonObject();
        answer.addProperty("token_type", "Bearer");
        answer.addProperty("expires_in", 31536000);
        answer.addProperty("access_token", token);
        answer.addProperty("refresh_token", accounts.issueToken(user));
        answer.add("user", accounts.profile(user));
        return answer;
    }

    /** SessionResponse: {"session": {"user", "subscribed"}} of the signed-in user. */
    private Reply session(int user) {
        JsonObject session = new JsonObject();
        session.add("user", accounts.profile(user));
        session.addProperty("subscribed", accounts.isPaid(user) ? 1 : 0);
        JsonObject answer = new JsonObject();
        answer.add("session", session);
        return Reply.json(answer);
    }

    /** Fields "email" (or "username") and "password"; a wrong pair answers 401 invalid_credentials. */
    private Reply login(Request q) {
        String login = q.firstField("email", "username", "login");
        String token = accounts.login(login, q.field("password"));
        if (token == null) {
            return Reply.error(401, "invalid_credentials", "The user credentials were incorrect.");
        }
        return Reply.json(tokenAnswer(accounts.userOf(token), token));
    }

    /** Fields "name", "email", "password" (any of them); answers the changed profile. */
    private Reply updateProfile(Request q) {
        return withUser(q, user -> {
            String email = q.field("email");
            if (email != null) {
                Integer owner = accounts.findByLogin(email);
                if (owner != null && owner != user) {
                    return Reply.error(422, "invalid", "The email is already taken.");
                }
            }
            accounts.update(user, q.fields);
            if (q.files.containsKey("avatar")) {
                accounts.setAvatar(user, q.files.get("avatar"));
            }
            return Reply.json(accounts.profile(user));
        });
    }

    private Reply cancelSubscription(Request q) {
        return withUser(q, user -> {
            accounts.cancelSubscription(user);
            return Reply.json(accounts.profile(user));
        });
    }

    /** Field "email": a known one answers {"status": "sent"}, an unknown one 404. */
    private Reply passwordEmail(Request q) {
        String email = q.field("email");
        if (!accounts.requestReset(email)) {
            return Reply.error(404, "not_found", "We can't find a user with that email address.");
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "sent");
        answer.addProperty("message", "We have emailed your password reset link.");
        return Reply.json(answer);
    }

    /** DetailResult: "match" for a code of the catalogue's "access_codes", else "mismatch". */
    private Reply accessCode(String code) {
        boolean match = code != null && catalogue.accessCodes().contains(code.trim());
        return Reply.json(detailResult(match ? "match" : "mismatch", false));
    }

    // ---- helpers ----

    static Integer parseInt(String value) {
        if (value == null) {
            return null;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static int parseIntOr(String value, int fallback) {
        Integer parsed = parseInt(value);
        return parsed == null ? fallback : parsed;
    }

    private static String orElse(String value, String fallback) {
        return value == null || value.isEmpty() ? fallback : value;
    }

    private static String nonNull(String value) {
        return value == null ? "" : value;
    }
}
