// Stand-in for Razorpay checkout's utilities: stored values, JSON field reads and text matching.
package com.razorpay;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public final class l_2 {

    private l_2() {
    }

    /** Reads a stored string; "" when nothing was stored. */
    public static String o(Context context, String key) {
        return context.getSharedPreferences(l1_2.PREFS, Context.MODE_PRIVATE).getString(key, "");
    }

    /** Reads the string field {@code key} of a JSON object text. */
    public static String r(String json, String key) throws JSONException {
        return new JSONObject(json).getString(key);
    }

    /** Trimmed text, or null when the text is null or blank. */
    public static String c(String text) {
        if (text == null) {
            return null;
        }
        String trimmed = text.trim();
        return trimmed.isEmpty() ? null : trimmed;
    }

    /**
     * Builds a regex that matches {@code value} literally: put in place of each "%s" of the
     * template, or alone when the template has none.
     */
    public static String s(String value, String template) {
        String quoted = Pattern.quote(value == null ? "" : value);
        if (template != null && template.contains("%s")) {
            return template.replace("%s", quoted);
        }
        return quoted;
    }

    /** Whether the regex is found in the text; false for a null text or an invalid regex. */
    public static boolean v(Context context, String regex, String text) {
        if (text == null || regex == null) {
            return false;
        }
        try {
            return Pattern.compile(regex).matcher(text).find();
        } catch (PatternSyntaxException e) {
            e_2.f(e, "error", "Invalid pattern: " + regex);
            return false;
        }
    }
}
