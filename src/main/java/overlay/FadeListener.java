/*
 * Animation callback that hides the intro overlay once its fade ends; only the end callback does
 * anything.
 */
package overlay;

import android.view.View;
import android.view.animation.Animation;

// Hides the intro overlay once its fade-out has run.
public final class FadeListener implements Animation.AnimationListener {

    public final OverlayHolder holder;

    public FadeListener(OverlayHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // GONE rather than INVISIBLE, so the faded overlay takes no space and no touches
        // afterwards.
        holder.binding.introOverlay.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

}
