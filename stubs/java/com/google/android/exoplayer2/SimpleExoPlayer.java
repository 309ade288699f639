// Stand-in for ExoPlayer 2's SimpleExoPlayer: a player that keeps its media, position and state but renders nothing.
package com.google.android.exoplayer2;

import android.content.Context;
import android.os.SystemClock;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.video.VideoListener;

import java.util.concurrent.CopyOnWriteArrayList;

public class SimpleExoPlayer implements Player {

    private final Context context;
    private final CopyOnWriteArrayList<EventListener> listeners = new CopyOnWriteArrayList<>();
    private final CopyOnWriteArrayList<VideoListener> videoListeners = new CopyOnWriteArrayList<>();

    private MediaSource mediaSource;
    private Timeline timeline = Timeline.EMPTY;
    private int playbackState = STATE_IDLE;
    private boolean playWhenReady;
    private PlaybackParameters playbackParameters = PlaybackParameters.DEFAULT;
    private int windowIndex;
    // The position at baseRealtimeMs; while playing, the position moves on from there at the
    // current speed.
    private long basePositionMs;
    private long baseRealtimeMs;
    private boolean released;

    public SimpleExoPlayer(Context context) {
        this.context = context;
        this.baseRealtimeMs = SystemClock.elapsedRealtime();
    }

    public Context getContext() {
        return context;
    }

    /** Takes the media to play from its start and makes the player ready. */
    public void prepare(MediaSource source) {
        if (released) {
            return;
        }
        mediaSource = source;
        Timeline sourceTimeline = source == null ? null : source.getTimeline();
        timeline = sourceTimeline == null ? Timeline.EMPTY : sourceTimeline;
        windowIndex = 0;
        basePositionMs = 0;
        baseRealtimeMs = SystemClock.elapsedRealtime();
        for (EventListener listener : listeners) {
            listener.onTimelineChanged(timeline, TIMELINE_CHANGE_REASON_PREPARED);
        }
        // A given source goes straight to STATE_READY here, whereas ExoPlayer first reports
        // STATE_BUFFERING and turns ready only once media has loaded.
        setState(source == null ? STATE_IDLE : STATE_READY);
    }

    public MediaSource getMediaSource() {
        return mediaSource;
    }

    @Override
    public void addListener(EventListener listener) {
        if (listener != null && !released) {
            listeners.addIfAbsent(listener);
        }
    }

    @Override
    public void removeListener(EventListener listener) {
        listeners.remove(listener);
    }

    public void addVideoListener(VideoListener listener) {
        if (listener != null && !released) {
            videoListeners.addIfAbsent(listener);
        }
    }

    @Override
    public int getPlaybackState() {
        return playbackState;
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        if (released || this.playWhenReady == playWhenReady) {
            return;
        }
        syncPosition();
        this.playWhenReady = playWhenReady;
        notifyStateChanged();
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    @Override
    public void seekTo(long positionMs) {
        seekTo(windowIndex, positionMs);
    }

    @Override
    public void seekTo(int windowIndex, long positionMs) {
        if (released) {
            return;
        }
        // Any window index is taken here, while ExoPlayer throws IllegalSeekPositionException for
        // a negative index or one past the windows of a non-empty timeline.
        this.windowIndex = windowIndex;
        long target = positionMs == C.TIME_UNSET || positionMs < 0 ? 0 : positionMs;
        long duration = getDuration();
        if (duration != C.TIME_UNSET && duration >= 0 && target > duration) {
            target = duration;
        }
        basePositionMs = target;
        baseRealtimeMs = SystemClock.elapsedRealtime();
        for (EventListener listener : listeners) {
            listener.onPositionDiscontinuity(DISCONTINUITY_REASON_SEEK);
        }
        // A seek away from the end of loaded media makes it playable again.
        if (playbackState == STATE_ENDED && mediaSource != null) {
            // The player returns to STATE_READY at once, while ExoPlayer reports STATE_BUFFERING
            // after a seek until the new position's data is loaded.
            setState(STATE_READY);
        }
        for (EventListener listener : listeners) {
            listener.onSeekProcessed();
        }
    }

    @Override
    public void setPlaybackParameters(PlaybackParameters playbackParameters) {
        PlaybackParameters parameters =
                playbackParameters == null ? PlaybackParameters.DEFAULT : playbackParameters;
        if (parameters.equals(this.playbackParameters)) {
            return;
        }
        syncPosition();
        this.playbackParameters = parameters;
        for (EventListener listener : listeners) {
            listener.onPlaybackParametersChanged(parameters);
        }
    }

    @Override
    public PlaybackParameters getPlaybackParameters() {
        return playbackParameters;
    }

    @Override
    public int getCurrentWindowIndex() {
        return windowIndex;
    }

    @Override
    public long getDuration() {
        return timeline.getDurationMs();
    }

    @Override
    public long getCurrentPosition() {
        long position = basePositionMs;
        if (isAdvancing()) {
            long elapsed = SystemClock.elapsedRealtime() - baseRealtimeMs;
            position += (long) (elapsed * playbackParameters.speed);
        }
        long duration = getDuration();
        if (duration != C.TIME_UNSET && duration >= 0 && position > duration) {
            position = duration;
        }
        return position;
    }

    @Override
    public long getBufferedPosition() {
        // Nothing is loaded ahead, so the buffer ends at the playback position.
        return getCurrentPosition();
    }

    @Override
    public void stop() {
        syncPosition();
        setState(STATE_IDLE);
    }

    @Override
    public void release() {
        if (released) {
            return;
        }
        stop();
        if (mediaSource != null) {
            mediaSource.releaseSource();
            mediaSource = null;
        }
        listeners.clear();
        videoListeners.clear();
        released = true;
    }

    private boolean isAdvancing() {
        return playWhenReady && playbackState == STATE_READY;
    }

    private void syncPosition() {
        basePositionMs = getCurrentPosition();
        baseRealtimeMs = SystemClock.elapsedRealtime();
    }

    private void setState(int state) {
        if (playbackState == state) {
            return;
        }
        syncPosition();
        playbackState = state;
        notifyStateChanged();
    }

    private void notifyStateChanged() {
        for (EventListener listener : listeners) {
            listener.onPlayerStateChanged(playWhenReady, playbackState);
        }
    }
}
