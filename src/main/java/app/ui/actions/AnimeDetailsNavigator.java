package app.ui.actions;

import android.content.Intent;

import com.najlepsieonlinefilmy.data.local.entity.Media;
import com.najlepsieonlinefilmy.ui.animes.AnimeDetailsActivity;

import org.jetbrains.annotations.NotNull;

public class AnimeDetailsNavigator  implements wi.j_2 {

     public final SettingsDialogs.SettingsDialogHandler __this;

    public AnimeDetailsNavigator(SettingsDialogs.SettingsDialogHandler handler) {
        __this = handler;
    }

    @Override
    public void a(@NotNull xi.b_2 disposable) {

    }

    @Override
    public void onNext(Object o) {
        Intent intent = new Intent(__this.host.context, AnimeDetailsActivity.class);
        intent.putExtra("movie", (Media) o);
        __this.host.context.startActivity(intent);
    }

    @Override
    public void onError(Throwable th) {

    }

    @Override
    public void onComplete() {

    }
}
