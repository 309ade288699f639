package format;

// Parses a number pattern such as "¤#,##0.00;(¤#,##0.00)" into the affixes of a FormatProperties.
public final class PluralUtil {

    // Characters that belong to the number part of a pattern rather than to an affix.
    private static final String NUMBER_CHARS = "#0123456789@,.";

    private PluralUtil() {
    }

    /**
     * Text before the first number character is the prefix, text after the last one the suffix; a
     * part after ';' is the negative subpattern. No flag is defined yet: callers pass 0.
     */
    public static void parse(String pattern, FormatProperties properties, int flags) {
        // Only the first ';' splits the pattern; any later ';' stays in the negative text.
        int semicolon = pattern.indexOf(';');
        String positive = semicolon < 0 ? pattern : pattern.substring(0, semicolon);
        properties.positivePrefix = prefixOf(positive);
        properties.positiveSuffix = suffixOf(positive);
        if (semicolon < 0) {
            properties.negativePrefix = null;
            properties.negativeSuffix = null;
        } else {
            // "¤#,##0.00;(¤#,##0.00)" gives the negative prefix "(¤" and suffix ")". A trailing
            // ';' gives empty affixes, not null, so that pattern still counts as having a negative
            // subpattern.
            String negative = pattern.substring(semicolon + 1);
            properties.negativePrefix = prefixOf(negative);
            properties.negativeSuffix = suffixOf(negative);
        }
    }

    private static String prefixOf(String subpattern) {
        int i = 0;
        // Stops at the first number character; with none, the whole text becomes the prefix.
        while (i < subpattern.length() && NUMBER_CHARS.indexOf(subpattern.charAt(i)) < 0) {
            i++;
        }
        return subpattern.substring(0, i);
    }

    private static String suffixOf(String subpattern) {
        int i = subpattern.length();
        while (i > 0 && NUMBER_CHARS.indexOf(subpattern.charAt(i - 1)) < 0) {
            i--;
        }
        // A pattern without number characters is all prefix.
        return i == 0 ? "" : subpattern.substring(i);
    }
}
