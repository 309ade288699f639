package com.najlepsieonlinefilmy.ui.player.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import controls.PlayerControls;

// The video area of the player screen: keeps the video's aspect ratio, shows the subtitle line and hands out its controller.
public class EasyPlexPlayerView extends FrameLayout {

    private final TextView subtitleView;
    private PlayerControls playerController;
    private float aspectRatio;

    public EasyPlexPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        subtitleView = new TextView(context);
        // The subtitle line is pinned to the bottom centre, over the video.
        addView(subtitleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }

    public View getSubtitleView() {
        return subtitleView;
    }

    public PlayerControls getPlayerController() {
        return playerController;
    }

    public void setPlayerController(PlayerControls playerController) {
        this.playerController = playerController;
    }

    // width / height of the video; 0 lets the view fill its space.
    public void setAspectRatio(float aspectRatio) {
        // The view is laid out again only when the ratio really changes.
        if (this.aspectRatio != aspectRatio) {
            this.aspectRatio = aspectRatio;
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // This first pass measures the space the parent offers.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        // With no ratio, or a side of zero, the first result stands, and a zero height is never
        // divided by.
        if (aspectRatio <= 0 || width == 0 || height == 0) {
            return;
        }
        // Shrinks one side so the view keeps the ratio inside the space it was given.
        if ((float) width / height > aspectRatio) {
            // For a 1000x500 space at 16:9 (1.778), 2.0 > 1.778, so the width becomes 500 * 1.778
            // = 888. For 900x900, the height becomes 900 / 1.778 = 506.
            width = (int) (height * aspectRatio);
        } else {
            height = (int) (width / aspectRatio);
        }
        // Children are measured again at the shrunk, exact size.
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

}
