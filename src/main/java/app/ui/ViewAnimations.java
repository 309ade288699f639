/*
 * Starts an entrance animation on a view, chosen by animationType: 1 slides up, 2 fades, 3 slides
 * in from the left and 4 slides in from the right. Any other type does nothing. delayFactor
 * staggers views by index, while -1 selects a fixed delay and, for the slides, a longer or farther
 * move.
 */
package app.ui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

public class ViewAnimations {

    public static void animateView(View view, int delayFactor, int animationType) {
        // delay is one more than the index, so index 0 already waits one step.
        boolean isLast = (delayFactor == -1);
        int delay = delayFactor + 1;

        switch (animationType) {
            case 1: // Slide up
                view.setTranslationY(isLast ? 800 : 500);
                view.setAlpha(0f);
                AnimatorSet animatorSet1 = new AnimatorSet();
                // Translation starts at the same offset that setTranslationY just applied, so the
                // view does not jump at the start.
                ObjectAnimator translateAnimator1 = ObjectAnimator.ofFloat(view, "translationY", isLast ? 800 : 500, 0);
                // With a single value, the animator fades from the current alpha, just set to 0,
                // to 1. It has no start delay, so the fade begins at once while the slide waits.
                ObjectAnimator alphaAnimator1 = ObjectAnimator.ofFloat(view, "alpha", 1.0f);
                // Index 2 gives delay 3, so the slide starts after 450 ms and lasts 150 ms. With
                // -1 it starts at once and takes 450 ms over 800 px.
                translateAnimator1.setStartDelay(isLast ? 0 : (delay * 150L));
                translateAnimator1.setDuration(isLast ? 450 : 150);
                animatorSet1.playTogether(translateAnimator1, alphaAnimator1);
                animatorSet1.start();
                break;

            case 2: // Fade in
                view.setAlpha(0f);
                AnimatorSet animatorSet2 = new AnimatorSet();
                ObjectAnimator alphaAnimator2 = ObjectAnimator.ofFloat(view, "alpha", 0f, 0.5f, 1.0f);
                // A separate animator toward alpha 0, started outside the set, begins while the
                // delayed fade is still waiting.
                ObjectAnimator idleAlpha2 = ObjectAnimator.ofFloat(view, "alpha", 0f);
                idleAlpha2.start();
                // Integer division gives index 0 a 166 ms delay and index 2 a 500 ms delay; -1
                // uses 250 ms.
                alphaAnimator2.setStartDelay(isLast ? 250 : (delay * 500L / 3L));
                alphaAnimator2.setDuration(500);
                animatorSet2.play(alphaAnimator2);
                animatorSet2.start();
                break;

            case 3: // Slide in from the left
                view.setTranslationX(-400);
                view.setAlpha(0f);
                AnimatorSet animatorSet3 = new AnimatorSet();
                ObjectAnimator translateAnimator3 = ObjectAnimator.ofFloat(view, "translationX", -400, 0);
                ObjectAnimator alphaAnimator3 = ObjectAnimator.ofFloat(view, "alpha", 1.0f);
                ObjectAnimator idleAlpha3 = ObjectAnimator.ofFloat(view, "alpha", 0f);
                idleAlpha3.start();
                // Same stagger as the slide up: index 0 starts after 150 ms, while -1 waits 150 ms
                // and runs 300 ms.
                translateAnimator3.setStartDelay(isLast ? 150 : (delay * 150L));
                translateAnimator3.setDuration(isLast ? 300 : 150);
                animatorSet3.playTogether(translateAnimator3, alphaAnimator3);
                animatorSet3.start();
                break;

            case 4: // Slide in from the right
                // The starting translation is the view's current x plus 400, so it depends on
                // where the view sits. A view at x 100 starts with translation 500 and slides back
                // to 0.
                float startX4 = view.getX() + 400;
                view.setTranslationX(startX4);
                view.setAlpha(0f);
                AnimatorSet animatorSet4 = new AnimatorSet();
                ObjectAnimator translateAnimator4 = ObjectAnimator.ofFloat(view, "translationX", startX4, 0f);
                ObjectAnimator alphaAnimator4 = ObjectAnimator.ofFloat(view, "alpha", 1.0f);
                ObjectAnimator idleAlpha4 = ObjectAnimator.ofFloat(view, "alpha", 0f);
                idleAlpha4.start();
                translateAnimator4.setStartDelay(isLast ? 150 : (delay * 150L));
                translateAnimator4.setDuration(isLast ? 300 : 150);
                animatorSet4.playTogether(translateAnimator4, alphaAnimator4);
                animatorSet4.start();
                break;
        }
    }
}
