/*
 * Logs each media view event as one fixed line naming the event, such as play, pause, completion
 * or a fullscreen change. It keeps no state and never reads the view it is given, so one instance
 * can serve any number of views.
 */
package app.ads.dialog;

import com.facebook.ads.MediaView;
import com.facebook.ads.MediaViewListener;

import logging.Logger;

public class MediaViewLogger implements MediaViewListener {

    @Override
    public void onComplete(MediaView mediaView) {
        Logger.log("MediaViewEvent: Completed");
    }

    @Override
    public void onEnterFullscreen(MediaView mediaView) {
        Logger.log("MediaViewEvent: EnterFullscreen");
    }

    @Override
    public void onExitFullscreen(MediaView mediaView) {
        Logger.log("MediaViewEvent: ExitFullscreen");
    }

    @Override
    public void onFullscreenBackground(MediaView mediaView) {
        Logger.log("MediaViewEvent: FullscreenBackground");
    }

    @Override
    public void onFullscreenForeground(MediaView mediaView) {
        Logger.log("MediaViewEvent: FullscreenForeground");
    }

    @Override
    public void onPause(MediaView mediaView) {
        Logger.log("MediaViewEvent: Paused");
    }

    @Override
    public void onPlay(MediaView mediaView) {
        Logger.log("MediaViewEvent: Play");
    }

    @Override
    public void onVolumeChange(MediaView mediaView, float volume) {
        // Volume change is the only event that logs a value; the float is passed as an argument
        // for the %s placeholder.
        Logger.log("MediaViewEvent: Volume %s", volume);
    }
}
