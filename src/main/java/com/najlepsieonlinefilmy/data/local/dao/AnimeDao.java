/*
 * Keeps each favourite anime as one JSON row in the animes table, keyed by its id, through
 * JsonDao's helpers. Inserting an anime that is already kept replaces its row. Each insert or
 * delete notifies the table, so the LiveData from getAll reruns its query.
 */
package com.najlepsieonlinefilmy.data.local.dao;

import android.content.ContentValues;

import androidx.lifecycle.LiveData;

import com.najlepsieonlinefilmy.data.local.entity.Animes;
import com.najlepsieonlinefilmy.ui.downloadmanager.core.storage.AppDatabase;

import java.util.List;

// DAO of the animes the user keeps in favourites.
public class AnimeDao extends JsonDao {

    public AnimeDao(AppDatabase database) {
        super(database);
    }

    public void insert(Animes anime) {
        ContentValues keys = new ContentValues();
        keys.put("id", anime.getId());
        replace("animes", anime, keys);
    }

    public void delete(Animes anime) {
        delete("animes", "id = ?", anime.getId());
    }

    public boolean hasAnime(int id) {
        // The int id is passed as a string because the query arguments are strings.
        return exists("SELECT id FROM animes WHERE id = ?", String.valueOf(id));
    }

    /**
     * The animes kept, and each later change to them.
     */
    public LiveData<List<Animes>> getAll() {
        return live("animes", () -> queryList(Animes.class, "SELECT json FROM animes"));
    }
}
