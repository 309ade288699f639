package overlay;

import com.najlepsieonlinefilmy.databinding.ActivityPlayerScreenBinding;

// The player views whose intro overlay a posted task fades out; fadeDuration is the fade's length in ms.
public final class OverlayHolder {

    /**
     * Static and mutable, so a change applies to every fade started afterwards.
     */
    public static int fadeDuration = 500;

    public final ActivityPlayerScreenBinding binding;

    public OverlayHolder(ActivityPlayerScreenBinding binding) {
        this.binding = binding;
    }

}
