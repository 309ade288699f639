package app.listeners2;

import androidx.lifecycle.Observer;

import com.najlepsieonlinefilmy.data.model.credits.Cast;
import com.najlepsieonlinefilmy.ui.casts.CastDetailsActivity;

import app.ui.AnimeUtils;

// Observer of the cast details screen's actor: shows the actor's name and picture when they load.
public class CastObserver implements Observer<Cast> {

    public final CastDetailsActivity activity;
    public final int kind;

    public CastObserver(CastDetailsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onChanged(Cast cast) {
        // The same name fills both the toolbar and the title text.
        activity.binding.toolbar.setTitle(cast.getName());
        activity.binding.titleText.setText(cast.getName());
        // Each new value of the actor replaces the picture too, by its profile path.
        AnimeUtils.loadImage(activity, activity.binding.posterImage, cast.getProfilePath());
    }
}
