/*
 * Implements DownloadListSource over the downloads table: each DownloadEntry is one JSON row keyed
 * by its id. Writes go through JsonDao's replace and delete, which notify the table. That
 * notification makes the LiveData from observeAll and getById query again while they are observed.
 */
package com.najlepsieonlinefilmy.data.local.dao;

import android.content.ContentValues;

import androidx.lifecycle.LiveData;

import com.najlepsieonlinefilmy.ui.downloadmanager.core.storage.AppDatabase;

import java.util.List;

import downloadentries.DownloadEntry;
import downloadmanager.DownloadListSource;

// DAO of the app's download records, keyed by their id.
public class DownloadDao extends JsonDao implements DownloadListSource {

    public DownloadDao(AppDatabase database) {
        super(database);
    }

    @Override
    public void insertAll(DownloadEntry[] entry) {
        // Each entry is a separate replace with its own notification, so observers may refresh
        // once per entry. An empty array writes nothing, and a null array throws
        // NullPointerException.
        for (DownloadEntry e : entry) {
            insert(e);
        }
    }

    @Override
    public void insert(DownloadEntry entry) {
        ContentValues keys = new ContentValues();
        keys.put("id", entry.id);
        replace("downloads", entry, keys);
    }

    @Override
    public void delete(DownloadEntry entry) {
        delete("downloads", "id = ?", entry.id);
    }

    @Override
    public LiveData<List<DownloadEntry>> observeAll() {
        return live("downloads", () -> queryList(DownloadEntry.class, "SELECT json FROM downloads"));
    }

    /**
     * The record with this id, and each later change to it; null while there is none.
     */
    public LiveData<DownloadEntry> getById(int id) {
        // queryOne returns null when no row has this id, so observers get null until the record is
        // inserted.
        return live("downloads", () -> queryOne(DownloadEntry.class, "SELECT json FROM downloads WHERE id = ?",
                String.valueOf(id)));
    }
}
