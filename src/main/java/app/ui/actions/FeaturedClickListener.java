package app.ui.actions;

import android.view.View;

import app.ui.actions.FeaturedController.MediaDetailsCallbacks;

import com.najlepsieonlinefilmy.data.model.featureds.Featured;

/**
 * Each option selects the fetch and its observer; the constructor's switch stores the same fields
 * for every value.
 */
public final class FeaturedClickListener implements View.OnClickListener {

    public final int option;
    public final MediaDetailsCallbacks holder;
    public final Featured featured;

    public FeaturedClickListener(MediaDetailsCallbacks activity, Featured featured, int option) {
        this.option = option;
        switch (this.option) {
            case 0:
            case 6:
                holder = activity;
                this.featured = featured;
                break;
            case 1:
                holder = activity;
                this.featured = featured;
                break;
            case 2:
                holder = activity;
                this.featured = featured;
                break;
            case 3:
                holder = activity;
                this.featured = featured;
                break;
            case 4:
                holder = activity;
                this.featured = featured;
                break;
            case 5:
                holder = activity;
                this.featured = featured;
                break;
            default:
                holder = activity;
                this.featured = featured;
                break;
        }

    }

    @Override
    public void onClick(View v) {
        switch (option) {
            // Options 0 and 1 fetch movie details, 2 and 3 series, 4 to 6 anime, and any other
            // value streaming.
            case 0:
                // g and d set the subscribe and observe schedulers; each option reuses the same
                // chain and only swaps the observer.
                holder.controller.animeRepository.api.getMovieDetails(String.valueOf(featured.getMediaId()),
                        holder.controller.settings.getSettings().apiKey)
                        .g(oj.a_2.b)
                        .d(vi.b_2.a())
                        .c()
                        .b(new TrailerObserver(holder));

                break;
            case 1:
                holder.controller.animeRepository.api.getMovieDetails(String.valueOf(featured.getMediaId()),
                        holder.controller.settings.getSettings().apiKey)
                        .g(oj.a_2.b)
                        .d(vi.b_2.a())
                        .c()
                        .b(new MediaSubscriber(holder));
                break;
            case 2:
                holder.controller.animeRepository.getSerieDetails(String.valueOf(featured.getMediaId()))
                        .g(oj.a_2.b)
                        .d(vi.b_2.a())
                        .c()
                        .b(new SerieObserver(holder));
                break;
            case 3:
                holder.controller.animeRepository.getSerieDetails(String.valueOf(featured.getMediaId()))
                        .g(oj.a_2.b)
                        .d(vi.b_2.a())
                        .c()
                        .b(new SerieDetailsObserver(holder));
                break;
            case 4:
                holder.controller.detailsRepository.getAnimeDetails(String.valueOf(featured.getMediaId()))
                        .g(oj.a_2.b)
                        .d(vi.b_2.a())
                        .c()
                        .b(new AnimeObserver(holder));
                break;
            case 5:
                holder.controller.detailsRepository.getAnimeDetails(String.valueOf(featured.getMediaId()))
                        .g(oj.a_2.b)
                        .d(vi.b_2.a())
                        .c()
                        .b(new TrailerOpenObserver(holder));

                break;
            case 6:
                holder.controller.detailsRepository.getAnimeDetails(String.valueOf(featured.getMediaId()))
                        .g(oj.a_2.b)
                        .d(vi.b_2.a())
                        .c()
                        .b(new AnimeStreamObserver(holder));
                break;
            default:
                // Streaming details use the streaming key, not apiKey.
                holder.controller.animeRepository.api.getStreamingDetails(String.valueOf(featured.getMediaId()),
                        holder.controller.settings.getSettings().getStreamingKey())
                        .g(oj.a_2.b)
                        .d(vi.b_2.a())
                        .c()
                        .b(new StreamingObserver(holder));

        }
    }
}
