package playbackspeed;

import android.content.Context;

import com.najlepsieonlinefilmy.R;

// The playback speeds the player's speed dialog offers, in the order shown.
public enum PlaybackSpeed {
    SPEED_0_25(0.25f),
    SPEED_0_5(0.5f),
    SPEED_0_75(0.75f),
    NORMAL(1f),
    SPEED_1_25(1.25f),
    SPEED_1_5(1.5f),
    SPEED_1_75(1.75f),
    SPEED_2(2f);

    private final float speedValue;

    PlaybackSpeed(float speedValue) {
        this.speedValue = speedValue;
    }

    public static PlaybackSpeed[] getAllPlaybackSpeedEnums() {
        return values();
    }

    // The position of the speed in getAllPlaybackSpeedEnums(), or that of normal speed when none matches.
    public static int getPlaybackSpeedPositionBySpeedValue(float speed) {
        PlaybackSpeed[] speeds = values();
        for (int i = 0; i < speeds.length; i++) {
            // Exact float comparison is enough because every speed here is an exact binary
            // fraction, such as 0.25 or 1.75.
            if (speeds[i].speedValue == speed) {
                return i;
            }
        }
        // This equals NORMAL's position, 3, because values() lists the constants in declaration
        // order; an unlisted speed such as 1.3f yields 3.
        return NORMAL.ordinal();
    }

    public float getSpeedValue() {
        return speedValue;
    }

    public String getText(Context context) {
        if (this == NORMAL) {
            return context.getString(R.string.speed_normal);
        }
        // Float concatenation prints 2f as "2.0x" and 0.5f as "0.5x".
        return speedValue + "x";
    }
}
