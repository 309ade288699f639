// The Web Video Cast row of the serie history player sheet for a resolved link: sends the chosen quality there with its headers.
package app.ui.actions;

import android.app.Dialog;
import android.view.View;

import com.najlepsieonlinefilmy.ui.seriedetails.SerieSourceHolder;

import java.util.ArrayList;

import resources.ResourceState;
import seriedialogs.SerieStreamClickListener;

public final class SerieChoiceListener implements View.OnClickListener {
    public final SerieSourceHolder holder;
    public final ResourceState source;
    public final ArrayList items;
    public final int which;
    public final Dialog dialog;

    public SerieChoiceListener(SerieSourceHolder holder, ResourceState source, ArrayList items, int which, Dialog dialog) {
        this.holder = holder;
        this.source = source;
        this.items = items;
        this.which = which;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The package name picks the receiving app. which indexes items, and the dialog is passed
        // along.
        SerieStreamClickListener.open(holder, items, which, dialog, "com.instantbits.cast.webvideo");
    }
}
