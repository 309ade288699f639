package com.najlepsieonlinefilmy.ui.player.activities;

import android.view.View;
import android.widget.AdapterView;

import com.najlepsieonlinefilmy.data.model.genres.Genre;

import app.player.support.GenresObserver;

// Genre spinner listener set by GenresObserver: remembers the chosen genre, so a reload restores it, names it above the list and lists its titles.
public final class GenreItemSelectedListener implements AdapterView.OnItemSelectedListener {

    public final GenresObserver observer;

    public GenreItemSelectedListener(GenresObserver observer) {
        this.observer = observer;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // The position is stored before anything else, so a reload of the genre list can select
        // the same entry again.
        observer.player.genrePosition = position;
        // The cast assumes the adapter holds Genre items. Any other item type throws here.
        Genre genre = (Genre) adapterView.getItemAtPosition(position);
        observer.player.binding.genreName.setText(genre.getName());
        observer.player.loadGenreTitles(genre.getName());
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

}
