/*
 * Looks up every view of the player layout once and keeps each in a final field for the player and
 * its helpers, then wires three control-bar buttons to panels of the same layout. The constructor
 * must finish the lookups before setting the click listeners, because those listeners use
 * topContainer, middleContainer, episodesLayout, bottomContainer and serversLayout. Some fields
 * are second names for one view: lookups of the same id return the same object, so changing either
 * field changes the screen. inflate builds activity_player_screen and hands its tree to the
 * constructor.
 */
package com.najlepsieonlinefilmy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.najlepsieonlinefilmy.R;
import com.najlepsieonlinefilmy.ui.animes.SeasonSpinner;
import com.najlepsieonlinefilmy.ui.player.views.EasyPlexPlayerView;

// View holder for activity_player_screen.xml: the player screen's views that the player and its helpers read.
public final class ActivityPlayerScreenBinding {

    public final View root;
    /**
     * The layout must hold the player's own view class at player_view, or the cast in the lookup
     * fails.
     */
    public final EasyPlexPlayerView playerView;
    /**
     * The control-bar buttons are plain Views. The constructor wires only tracks, episodes and
     * servers; the clicks of the other buttons are left to the code that uses the binding.
     */
    public final View controlsBar;
    public final TextView titleLabel;
    public final TextView elapsedLabel;
    public final SeekBar seekBar;
    public final TextView remainingLabel;
    public final View rewindButton;
    public final View playPauseButton;
    public final View forwardButton;
    public final View aspectButton;
    public final View subtitlesButton;
    public final View speedButton;
    public final View panelsButton;
    public final View infoButton;
    public final View genresButton;
    public final View relatedButton;
    public final View nextButton;
    public final View menuButton;
    public final View introOverlay;
    public final View loadingView;
    public final View overlayLayout;
    public final View primaryActionButton;
    public final View secondaryOverlay;
    public final View leftBottomContainer;
    public final View leftBottomCloseButton;
    public final View leftBottomActionButton;
    public final SeasonSpinner genreSpinner;
    public final RecyclerView genreTitles;
    public final View rightBottomContainer;
    public final RecyclerView relatedTitles;
    public final View bottomContainer;
    public final View bottomCloseButton;
    public final View bottomActionButton;
    public final View serversButton;
    public final View serversLayout;
    public final SeasonSpinner spinnerSources;
    public final TextView genreName;
    public final RecyclerView genreMediaList;
    public final View middleContainer;
    public final View middleCloseButton;
    public final View middleActionButton;
    public final View episodesButton;
    public final View episodesLayout;
    /**
     * topContainer is the panel that the tracks button hides; its listener only hides the panel
     * and never shows it.
     */
    public final View topContainer;
    public final View topCloseButton;
    public final View topActionButton;
    public final View tracksButton;
    public final View tracksLayout;
    public final RecyclerView recyclerViewItems;
    public final View subsSpeedContainer;
    public final View subsSpeedCloseButton;
    public final View mediaInfoLayout;
    public final View closeMediaInfoButton;
    public final RecyclerView recyclerViewMedia;
    public final View layoutPlayer;
    /**
     * The up next views hold the coming title's texts, rating, cover and backdrop; this class only
     * finds them.
     */
    public final View upNextLayout;
    public final View nextPlayHeader;
    public final View nextPlayContent;
    public final View nextPlayFooter;
    public final View nextPlayButton;
    public final TextView textUpNextIn;
    public final TextView textTitle;
    public final TextView textReleaseYear;
    public final TextView textGenre;
    public final TextView textOverview;
    public final TextView textRating;
    public final RatingBar ratingBar;
    public final ImageView imageCover;
    public final ImageView imageBackdrop;
    public final View layoutNextDetails;
    public final TextView upNextCountdown;
    public final TextView upNextSeasons;
    public final RatingBar upNextRating;
    public final TextView upNextRatingValue;
    public final TextView upNextOverview;
    public final TextView upNextEpisodeTitle;
    public final View upNextPlaceholder;
    public final View upNextLoading;
    public final View upNextBackdropLayout;
    public final ImageView upNextBackdrop;
    public final View upNextThumbnailLayout;
    public final ImageView upNextThumbnail;

    /**
     * A View keeps a single click listener, so code that later calls setOnClickListener on
     * tracksButton, episodesButton or serversButton replaces the listeners set here.
     */
    public ActivityPlayerScreenBinding(View root) {
        this.root = root;
        playerView = root.findViewById(R.id.player_view);
        controlsBar = root.findViewById(R.id.controls_bar);
        titleLabel = root.findViewById(R.id.title_label);
        elapsedLabel = root.findViewById(R.id.elapsed_label);
        seekBar = root.findViewById(R.id.seek_bar);
        remainingLabel = root.findViewById(R.id.remaining_label);
        rewindButton = root.findViewById(R.id.rewind_button);
        playPauseButton = root.findViewById(R.id.play_pause_button);
        forwardButton = root.findViewById(R.id.forward_button);
        aspectButton = root.findViewById(R.id.aspect_button);
        subtitlesButton = root.findViewById(R.id.subtitles_button);
        speedButton = root.findViewById(R.id.speed_button);
        panelsButton = root.findViewById(R.id.panels_button);
        infoButton = root.findViewById(R.id.info_button);
        genresButton = root.findViewById(R.id.genres_button);
        relatedButton = root.findViewById(R.id.related_button);
        nextButton = root.findViewById(R.id.next_button);
        menuButton = root.findViewById(R.id.menu_button);
        introOverlay = root.findViewById(R.id.intro_overlay);
        loadingView = root.findViewById(R.id.loading_view);
        // The close codes hide these two: they are the genres panel and the subtitles panel.
        overlayLayout = root.findViewById(R.id.left_bottom_container);
        primaryActionButton = root.findViewById(R.id.primary_action_button);
        // secondaryOverlay and subsSpeedContainer below both read subs_speed_container, so they
        // are one view under two names.
        secondaryOverlay = root.findViewById(R.id.subs_speed_container);
        // This is the same id as overlayLayout above, so both fields hold the same object and
        // hiding one hides the other.
        leftBottomContainer = root.findViewById(R.id.left_bottom_container);
        leftBottomCloseButton = root.findViewById(R.id.left_bottom_close_button);
        leftBottomActionButton = root.findViewById(R.id.left_bottom_action_button);
        genreSpinner = root.findViewById(R.id.genre_spinner);
        genreTitles = root.findViewById(R.id.genre_titles);
        rightBottomContainer = root.findViewById(R.id.right_bottom_container);
        relatedTitles = root.findViewById(R.id.related_titles);
        bottomContainer = root.findViewById(R.id.bottom_container);
        bottomCloseButton = root.findViewById(R.id.bottom_close_button);
        bottomActionButton = root.findViewById(R.id.bottom_action_button);
        serversButton = root.findViewById(R.id.servers_button);
        serversLayout = root.findViewById(R.id.servers_layout);
        spinnerSources = root.findViewById(R.id.spinner_sources);
        genreName = root.findViewById(R.id.genre_name);
        genreMediaList = root.findViewById(R.id.genre_media_list);
        middleContainer = root.findViewById(R.id.middle_container);
        middleCloseButton = root.findViewById(R.id.middle_close_button);
        middleActionButton = root.findViewById(R.id.middle_action_button);
        episodesButton = root.findViewById(R.id.episodes_button);
        episodesLayout = root.findViewById(R.id.episodes_layout);
        topContainer = root.findViewById(R.id.top_container);
        topCloseButton = root.findViewById(R.id.top_close_button);
        topActionButton = root.findViewById(R.id.top_action_button);
        tracksButton = root.findViewById(R.id.tracks_button);
        tracksLayout = root.findViewById(R.id.tracks_layout);
        recyclerViewItems = root.findViewById(R.id.recycler_view_items);
        subsSpeedContainer = root.findViewById(R.id.subs_speed_container);
        subsSpeedCloseButton = root.findViewById(R.id.subs_speed_close_button);
        mediaInfoLayout = root.findViewById(R.id.media_info_layout);
        closeMediaInfoButton = root.findViewById(R.id.close_media_info_button);
        recyclerViewMedia = root.findViewById(R.id.recycler_view_media);
        layoutPlayer = root.findViewById(R.id.layout_player);
        upNextLayout = root.findViewById(R.id.up_next_layout);
        nextPlayHeader = root.findViewById(R.id.next_play_header);
        nextPlayContent = root.findViewById(R.id.next_play_content);
        nextPlayFooter = root.findViewById(R.id.next_play_footer);
        nextPlayButton = root.findViewById(R.id.next_play_button);
        textUpNextIn = root.findViewById(R.id.text_up_next_in);
        textTitle = root.findViewById(R.id.text_title);
        textReleaseYear = root.findViewById(R.id.text_release_year);
        textGenre = root.findViewById(R.id.text_genre);
        textOverview = root.findViewById(R.id.text_overview);
        textRating = root.findViewById(R.id.text_rating);
        ratingBar = root.findViewById(R.id.rating_bar);
        imageCover = root.findViewById(R.id.image_cover);
        imageBackdrop = root.findViewById(R.id.image_backdrop);
        layoutNextDetails = root.findViewById(R.id.layout_next_details);
        upNextCountdown = root.findViewById(R.id.up_next_countdown);
        upNextSeasons = root.findViewById(R.id.up_next_seasons);
        upNextRating = root.findViewById(R.id.up_next_rating);
        upNextRatingValue = root.findViewById(R.id.up_next_rating_value);
        upNextOverview = root.findViewById(R.id.up_next_overview);
        upNextEpisodeTitle = root.findViewById(R.id.up_next_episode_title);
        upNextPlaceholder = root.findViewById(R.id.up_next_placeholder);
        upNextLoading = root.findViewById(R.id.up_next_loading);
        upNextBackdropLayout = root.findViewById(R.id.up_next_backdrop_layout);
        upNextBackdrop = root.findViewById(R.id.up_next_backdrop);
        upNextThumbnailLayout = root.findViewById(R.id.up_next_thumbnail_layout);
        upNextThumbnail = root.findViewById(R.id.up_next_thumbnail);
        // The close codes click these buttons: the tracks button closes the panel it sits in.
        tracksButton.setOnClickListener(v -> topContainer.setVisibility(View.GONE));
        // The control bar's episodes button opens the middle panel on its episodes (the seasons the info panel loads),
        // and closes the panel when it is open, as the close codes 10 and 13 ask of it.
        episodesButton.setOnClickListener(v -> {
            // The panel counts as open only when it is VISIBLE, so from GONE or INVISIBLE a click
            // opens it: VISIBLE turns to GONE, and the next click turns GONE back to VISIBLE.
            int shown = middleContainer.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
            // The container and the episodes layout always receive the same value, so the episodes
            // layout is shown only together with its panel.
            middleContainer.setVisibility(shown);
            episodesLayout.setVisibility(shown);
        });
        // The control bar's servers button opens the bottom panel on its servers layout, and closes the panel when it is
        // open, as the close code 15 asks of it.
        serversButton.setOnClickListener(v -> {
            // This toggle depends on bottomContainer alone; if serversLayout was changed
            // separately, the next click sets both views to the same value again.
            int shown = bottomContainer.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
            bottomContainer.setVisibility(shown);
            serversLayout.setVisibility(shown);
        });
    }

    /**
     * parent may be null when attachToParent is false; root is then the layout's own top view.
     */
    public static ActivityPlayerScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new ActivityPlayerScreenBinding(inflater.inflate(R.layout.activity_player_screen, parent, attachToParent));
    }

}
