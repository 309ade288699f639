/*
 * Keeps favourite movies as JSON rows in the media table, keyed by id, through JsonDao's replace,
 * delete and exists. Each write notifies the table's observers.
 */
package com.najlepsieonlinefilmy.data.local.dao;

import android.content.ContentValues;

import com.najlepsieonlinefilmy.data.local.entity.Media;
import com.najlepsieonlinefilmy.ui.downloadmanager.core.storage.AppDatabase;

// DAO of the movies the user keeps in My List / favourites.
public class MediaDao extends JsonDao {

    public MediaDao(AppDatabase database) {
        super(database);
    }

    public void insert(Media media) {
        ContentValues keys = new ContentValues();
        keys.put("id", media.getId());
        replace("media", media, keys);
    }

    public void delete(Media media) {
        delete("media", "id = ?", media.getId());
    }

    public boolean hasMedia(int id) {
        // The row is only checked for presence; its JSON is not parsed.
        return exists("SELECT id FROM media WHERE id = ?", String.valueOf(id));
    }

    public void clearAll() {
        // A null where clause removes every row in the table.
        delete("media", null);
    }
}
