package com.najlepsieonlinefilmy.data.local.dao;

import android.content.ContentValues;

import androidx.lifecycle.LiveData;

import com.najlepsieonlinefilmy.data.local.entity.History;
import com.najlepsieonlinefilmy.ui.downloadmanager.core.storage.AppDatabase;

import java.util.List;

// DAO of the watch history: one entry per title id and type ("0" movie, "1" serie, "anime" ...).
public class HistoryDao extends JsonDao {

    public HistoryDao(AppDatabase database) {
        super(database);
    }

    /**
     * Inserts the entry or replaces the one with the same id and type (a null type is stored as
     * "").
     */
    public void saveHistory(History history) {
        ContentValues keys = new ContentValues();
        keys.put("id", history.getId());
        // SQLite treats NULLs as distinct in a unique key. A null type would therefore add a new
        // row on each save instead of replacing the old one.
        keys.put("type", history.type != null ? history.type : "");
        replace("history", history, keys);
    }

    /**
     * The entry for this id and type, and each later change to it; null while there is none.
     */
    public LiveData<History> getHistory(int id, String type) {
        return live("history", () -> queryOne(History.class,
                "SELECT json FROM history WHERE id = ? AND type = ?", String.valueOf(id), type));
    }

    public void deleteAll() {
        // A null where clause deletes every row. Observers are notified even if the table was
        // already empty.
        delete("history", null);
    }

    /**
     * The watched titles and episodes, and each later change to them.
     */
    public LiveData<List<History>> getAll() {
        return live("history", () -> queryList(History.class, "SELECT json FROM history"));
    }
}
