package app.ads.dialog;

import java.util.List;

import app.episodes.EpisodeItem;

// Told the qualities of an episode link that needed resolving when no player picker is set: the user picks one when there are several, then it plays in the app.
public class AppodealRewardCallbacks extends ResolverCallback {

    public AppodealRewardCallbacks(StreamListHost host, EpisodeItem episode, List playData, int position) {
        super(host, episode, playData, position);
    }

    @Override
    protected void play(String url) {
        // Plays in the app at once; playData and position are passed on as received.
        host.playDirect(episode, url, playData, position);
    }
}
