/*
 * Compares the given id with the item's id converted to text, so "42" matches an item whose id is
 * 42; a null id throws NullPointerException.
 */
package app.ads.dialog;

import app.episodes.EpisodeItem;

public final class ItemIdMatcher {
    public static boolean matchesId(EpisodeItem item, String id) {
        return id.equals(String.valueOf(item.getId()));
    }
}
