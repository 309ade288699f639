// View holder for item_episode_row.xml: an episode row of the anime and series details episode lists.
package com.najlepsieonlinefilmy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.najlepsieonlinefilmy.R;

public final class ItemEpisodeRowBinding {

    public final View root;
    public final ImageView episodeImage;
    public final TextView episodeName;
    public final TextView episodeOverview;
    public final ProgressBar resumeProgressBar;
    /**
     * Typed LinearLayout, so the element with this id must be a LinearLayout or a subclass.
     * resumeBadge below has the same requirement.
     */
    public final LinearLayout resumeProgressLayout;
    public final TextView timeRemaining;
    public final LinearLayout resumeBadge;

    /**
     * The lookups start from root, so for a detached row each search covers just that row. The
     * field names differ from the ids: for example, resumeProgressBar reads
     * episode_resume_progress.
     */
    public ItemEpisodeRowBinding(View root) {
        this.root = root;
        episodeImage = root.findViewById(R.id.episode_image);
        episodeName = root.findViewById(R.id.episode_name);
        episodeOverview = root.findViewById(R.id.episode_overview);
        resumeProgressBar = root.findViewById(R.id.episode_resume_progress);
        resumeProgressLayout = root.findViewById(R.id.episode_resume_layout);
        timeRemaining = root.findViewById(R.id.episode_time_remaining);
        resumeBadge = root.findViewById(R.id.episode_resume_badge);
    }

    /**
     * For list rows, pass the list as parent with attachToParent false. The row then gets params
     * from the list while staying unattached, and root is the row itself rather than the list.
     */
    public static ItemEpisodeRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new ItemEpisodeRowBinding(inflater.inflate(R.layout.item_episode_row, parent, attachToParent));
    }
}
