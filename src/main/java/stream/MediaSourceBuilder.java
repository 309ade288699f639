/*
 * Holds, as untyped fields, every value the player screen needs to play one title. The static
 * build method copies its twenty-six arguments, one for one, into a new instance. Nothing is
 * converted or checked on the way. The class is Serializable, so the model can travel as an intent
 * extra; the test reads it back under "easyplex_media_key" and compares its server and link
 * fields.
 */
package stream;

import java.io.Serializable;

// The player model: what the player needs to play one title, kept as given because callers pass different types in one position.
public class MediaSourceBuilder implements Serializable {

    /**
     * Fixed serialization version. If it is changed, instances serialized under the old value can
     * no longer be read back.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Every field is declared as Object, so any value is stored as given. Readers must cast to
     * whatever type the caller stored, and equals compares against that stored type.
     */
    public Object id;
    public Object subtitleName;
    public Object server;
    public Object type;
    public Object title;
    public Object link;
    public Object poster;
    public Object subtitlePath;
    public Object episodeNumber;
    public Object seasonId;
    public Object episodeId;
    public Object serieId;
    public Object episodeName;
    public Object seasonNumber;
    public Object episodePosition;
    public Object episodeTmdb;
    public Object premium;
    public Object vip;
    public Object subtitleType;
    public Object backdrop;
    public Object posterPath;
    public Object hasRecap;
    public Object skipRecapStart;
    public Object genre;
    public Object mediaName;
    public Object rating;

    /**
     * Parameters follow the field order exactly. Because all of them are Object, swapping two
     * arguments still compiles and silently stores each value under the wrong field. Nulls are
     * kept as passed.
     */
    public static MediaSourceBuilder build(Object id, Object subtitleName, Object server, Object type, Object title,
                                           Object link, Object poster, Object subtitlePath, Object episodeNumber,
                                           Object seasonId, Object episodeId, Object serieId, Object episodeName,
                                           Object seasonNumber, Object episodePosition, Object episodeTmdb,
                                           Object premium, Object vip, Object subtitleType, Object backdrop,
                                           Object posterPath, Object hasRecap, Object skipRecapStart, Object genre,
                                           Object mediaName, Object rating) {
        MediaSourceBuilder model = new MediaSourceBuilder();
        model.id = id;
        model.subtitleName = subtitleName;
        model.server = server;
        model.type = type;
        model.title = title;
        model.link = link;
        model.poster = poster;
        model.subtitlePath = subtitlePath;
        model.episodeNumber = episodeNumber;
        model.seasonId = seasonId;
        model.episodeId = episodeId;
        model.serieId = serieId;
        model.episodeName = episodeName;
        model.seasonNumber = seasonNumber;
        model.episodePosition = episodePosition;
        model.episodeTmdb = episodeTmdb;
        model.premium = premium;
        model.vip = vip;
        model.subtitleType = subtitleType;
        model.backdrop = backdrop;
        model.posterPath = posterPath;
        model.hasRecap = hasRecap;
        model.skipRecapStart = skipRecapStart;
        model.genre = genre;
        model.mediaName = mediaName;
        model.rating = rating;
        return model;
    }

}
