package com.najlepsieonlinefilmy.ui.animes;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatSpinner;

import java.util.List;

// The seasons drop-down of the details screens: setItem fills it with the given seasons.
public class SeasonSpinner extends AppCompatSpinner {

    public SeasonSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Each call sets a new adapter, so the earlier seasons go. ArrayAdapter shows each item by its
     * toString.
     */
    public void setItem(List items) {
        ArrayAdapter adapter = new ArrayAdapter(getContext(), android.R.layout.simple_spinner_item, items);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        setAdapter(adapter);
    }
}
