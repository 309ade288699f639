/*
 * Binds a paged list of episodes to episode rows, with PagedListAdapter loading the pages and
 * DIFF_CALLBACK comparing them. Each bound row gets its title, overview and still image. It then
 * observes a LiveData of the episode's resume point, scoped to the activity's lifecycle, and hands
 * updates to a DetailsUpdateObserver for that holder and episode.
 */
package app.ads.dialog;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.najlepsieonlinefilmy.databinding.ItemEpisodeRowBinding;

import java.util.Objects;

import app.episodes.EpisodeItem;
import app.ui.AnimeUtils;
import repository.AnimeRepository;

// Paged list of episodes; each row shows how far the episode was watched on this device.
public class MoviePagingAdapter extends PagedListAdapter<EpisodeItem, MoviePagingAdapter.ItemViewHolder> {

    public final FragmentActivity context;
    public final AnimeRepository repository;

    public static final DiffUtil.ItemCallback<EpisodeItem> DIFF_CALLBACK = new DiffUtil.ItemCallback<EpisodeItem>() {
        @Override
        public boolean areItemsTheSame(@NonNull EpisodeItem oldItem, @NonNull EpisodeItem newItem) {
            // Rows are the same episode when their ids match, and Objects.equals also treats two
            // null ids as equal.
            return Objects.equals(oldItem.getId(), newItem.getId());
        }

        @Override
        public boolean areContentsTheSame(@NonNull EpisodeItem oldItem, @NonNull EpisodeItem newItem) {
            // Only id and name are compared, so a change to just the overview or still path does
            // not count as new content and the row is not rebound.
            return Objects.equals(oldItem.getId(), newItem.getId()) && Objects.equals(oldItem.getName(), newItem.getName());
        }
    };

    public MoviePagingAdapter(FragmentActivity context, AnimeRepository repository) {
        super(DIFF_CALLBACK);
        this.context = context;
        this.repository = repository;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(ItemEpisodeRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        EpisodeItem episode = getItem(position);
        // A null row is a placeholder of a page still loading.
        if (episode == null) {
            return;
        }
        // Episode number 3 named Pilot reads as "3. Pilot".
        holder.binding.episodeName.setText(episode.getEpisodeNumber() + ". " + episode.getName());
        holder.binding.episodeOverview.setText(episode.getOverview());
        AnimeUtils.loadImage(context, holder.binding.episodeImage, episode.getStillPath());
        // The saved resume point of the episode fills the row's progress bar and time left.
        ResumeLiveDataHelper.resumeLiveData(episode, repository).observe(context, new DetailsUpdateObserver(holder, episode));
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public final MoviePagingAdapter outer = MoviePagingAdapter.this;
        public final ItemEpisodeRowBinding binding;

        public ItemViewHolder(ItemEpisodeRowBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }
}
