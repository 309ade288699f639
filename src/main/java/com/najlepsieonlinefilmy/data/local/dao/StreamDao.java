/*
 * Keeps favourite streaming channels as JSON rows in the streams table, keyed by id. Inserting a
 * channel already kept replaces its row, and each write notifies the table's observers.
 */
package com.najlepsieonlinefilmy.data.local.dao;

import android.content.ContentValues;

import com.najlepsieonlinefilmy.data.local.entity.Stream;
import com.najlepsieonlinefilmy.ui.downloadmanager.core.storage.AppDatabase;

// DAO of the streaming channels the user keeps in favourites.
public class StreamDao extends JsonDao {

    public StreamDao(AppDatabase database) {
        super(database);
    }

    public void insert(Stream stream) {
        ContentValues keys = new ContentValues();
        keys.put("id", stream.getId());
        replace("streams", stream, keys);
    }

    public void delete(Stream stream) {
        delete("streams", "id = ?", stream.getId());
    }

    public boolean hasStream(int id) {
        // The int id is passed as a string; only the presence of the row is checked.
        return exists("SELECT id FROM streams WHERE id = ?", String.valueOf(id));
    }
}
