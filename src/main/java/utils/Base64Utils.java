package utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

// Base64 for short texts: encode gives the Base64 characters of the UTF-8 bytes, decode reverses it.
public final class Base64Utils {

    private Base64Utils() {
    }

    public static char[] encode(String text) {
        // NO_WRAP keeps the output on one line. For example, "hi" encodes to "aGk=".
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP).toCharArray();
    }

    public static String decode(char[] encoded) {
        // Expects the same NO_WRAP alphabet that encode produces.
        return new String(Base64.decode(new String(encoded), Base64.NO_WRAP), StandardCharsets.UTF_8);
    }
}
