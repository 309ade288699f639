package com.najlepsieonlinefilmy.data.local.dao;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import androidx.lifecycle.LiveData;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.najlepsieonlinefilmy.data.model.media.Resume;
import com.najlepsieonlinefilmy.ui.downloadmanager.core.storage.AppDatabase;

// DAO of the resume points saved by the player, keyed by the resume id.
public class ResumeDao extends JsonDao {

    public ResumeDao(AppDatabase database) {
        super(database);
    }

    /**
     * Replaces the resume point with the same id; one whose id is 0 (or missing) is stored under a
     * new id, as with an auto-generated key.
     */
    public void saveResume(Resume resume) {
        JsonObject json = gson.toJsonTree(resume).getAsJsonObject();
        JsonElement id = json.get("id");
        ContentValues values = new ContentValues();
        // A zero or missing id means a new point. The row is inserted first so SQLite assigns the
        // id, then the JSON is rewritten to include it, keeping the stored record and its key in
        // agreement.
        if (id == null || id.isJsonNull() || "0".equals(id.getAsString())) {
            values.put("json", json.toString());
            long rowId = db().insert("resume", null, values);
            json.addProperty("id", rowId);
            values.put("json", json.toString());
            db().update("resume", values, "id = ?", new String[]{String.valueOf(rowId)});
        } else {
            // Any other id replaces the row under that id, or adds one if none exists.
            values.put("id", id.getAsString());
            values.put("json", json.toString());
            db().insertWithOnConflict("resume", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }
        // Observers are told once, after both writes of the new-id path.
        database.notifyChanged("resume");
    }

    /**
     * The resume point with this id, and each later change to it; null while there is none.
     */
    public LiveData<Resume> getResumeById(int id) {
        return live("resume", () -> queryOne(Resume.class, "SELECT json FROM resume WHERE id = ?",
                String.valueOf(id)));
    }

    public void deleteAll() {
        delete("resume", null);
    }
}
