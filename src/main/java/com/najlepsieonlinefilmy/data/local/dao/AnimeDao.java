package com.najlepsieonlinefilmy.data.local.dao;

import android.content.ContentValues;

import com.najlepsieonlinefilmy.data.local.entity.Animes;
import com.najlepsieonlinefilmy.ui.downloadmanager.core.storage.AppDatabase;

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
        return exists("SELECT id FROM animes WHERE id = ?", String.valueOf(id));
    }
}
