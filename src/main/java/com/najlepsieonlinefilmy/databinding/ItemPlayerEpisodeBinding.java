// View holder for item_player_episode.xml: an episode card of the player's episode panels.
package com.najlepsieonlinefilmy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.najlepsieonlinefilmy.R;

public final class ItemPlayerEpisodeBinding {

    public final View root;
    public final ImageView episodeImage;
    public final TextView episodeName;
    /**
     * Must be a ProgressBar or a subclass (a SeekBar qualifies) in the layout, or the cast fails.
     */
    public final ProgressBar episodeProgress;
    public final TextView episodeTimeRemaining;

    /**
     * Every id uses a player_episode_ prefix, which keeps them apart from the episode row's
     * episode_ ids. A missing id gives null.
     */
    public ItemPlayerEpisodeBinding(View root) {
        this.root = root;
        episodeImage = root.findViewById(R.id.player_episode_image);
        episodeName = root.findViewById(R.id.player_episode_name);
        episodeProgress = root.findViewById(R.id.player_episode_progress);
        episodeTimeRemaining = root.findViewById(R.id.player_episode_time_remaining);
    }

    /**
     * attachToParent true makes root the parent rather than the card.
     */
    public static ItemPlayerEpisodeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new ItemPlayerEpisodeBinding(inflater.inflate(R.layout.item_player_episode, parent, attachToParent));
    }
}
