package app.ads.dialog;

import java.util.Random;

public final class RandomUtils {
    /**
     * Returns a random int in [0, bound); bound must be positive.
     */
    public static int randomInt(int bound) {
        return new Random().nextInt(bound);
    }
}
