package com.najlepsieonlinefilmy.ui.player.activities;

import android.view.View;
import android.widget.AdapterView;

import com.najlepsieonlinefilmy.data.model.genres.Genre;

// Genre spinner listener of the player's genre panel: remembers the chosen genre names it above the list and lists its titles.
public final class GenreSelectedListener implements AdapterView.OnItemSelectedListener {

    public final EasyPlexMainPlayer player;

    public GenreSelectedListener(EasyPlexMainPlayer player) {
        this.player = player;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // This position is what a later reload selects again.
        player.genrePosition = position;
        // The adapter must hold Genre items, or the cast throws.
        Genre genre = (Genre) adapterView.getItemAtPosition(position);
        player.binding.genreName.setText(genre.getName());
        player.loadGenreTitles(genre.getName());
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

}
