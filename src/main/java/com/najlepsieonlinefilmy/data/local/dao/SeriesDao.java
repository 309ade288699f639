/*
 * Keeps favourite series as JSON rows in the series table, keyed by id. Inserting a series already
 * kept replaces its row. Each write notifies the table, so the LiveData from getAll reruns its
 * query.
 */
package com.najlepsieonlinefilmy.data.local.dao;

import android.content.ContentValues;

import androidx.lifecycle.LiveData;

import com.najlepsieonlinefilmy.data.local.entity.Series;
import com.najlepsieonlinefilmy.ui.downloadmanager.core.storage.AppDatabase;

import java.util.List;

// DAO of the series the user keeps in favourites.
public class SeriesDao extends JsonDao {

    public SeriesDao(AppDatabase database) {
        super(database);
    }

    public void insert(Series series) {
        ContentValues keys = new ContentValues();
        keys.put("id", series.getId());
        replace("series", series, keys);
    }

    public void delete(Series series) {
        delete("series", "id = ?", series.getId());
    }

    public boolean hasSerie(int id) {
        // This is true when any row has this id; the int is passed as a string argument.
        return exists("SELECT id FROM series WHERE id = ?", String.valueOf(id));
    }

    /**
     * The series kept, and each later change to them.
     */
    public LiveData<List<Series>> getAll() {
        return live("series", () -> queryList(Series.class, "SELECT json FROM series"));
    }
}
