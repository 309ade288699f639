package format;

// The affixes of one plural form's number pattern, taken from a parsed FormatProperties.
public class PluralRules {

    // Format option bits above the plural index: prefix instead of suffix, negative instead of positive.
    private static final int PREFIX = 0x100;
    private static final int NEGATIVE = 0x200;

    /** Whether any affix holds right-to-left text (Hebrew, Arabic...). */
    public final boolean rtl;

    private final String positivePrefix;
    private final String positiveSuffix;
    private final String negativePrefix;
    private final String negativeSuffix;

    public PluralRules(FormatProperties properties) {
        this.positivePrefix = properties.positivePrefix;
        this.positiveSuffix = properties.positiveSuffix;
        this.negativePrefix = properties.negativePrefix;
        this.negativeSuffix = properties.negativeSuffix;
        // Computed once; null negative affixes count as holding no right-to-left text.
        this.rtl = hasRtl(positivePrefix) || hasRtl(positiveSuffix) || hasRtl(negativePrefix) || hasRtl(negativeSuffix);
    }

    /** The affix the option's bits name; without a negative subpattern a negative prefix is "-" and the positive one. */
    public String getString(int formatOption) {
        // The low byte is ignored here; only the PREFIX and NEGATIVE bits matter.
        boolean prefix = (formatOption & PREFIX) != 0;
        if ((formatOption & NEGATIVE) == 0) {
            return prefix ? positivePrefix : positiveSuffix;
        }
        // negativeSuffix is taken to be non-null whenever negativePrefix is, since PluralUtil sets
        // both together; contains relies on this too.
        if (negativePrefix != null) {
            return prefix ? negativePrefix : negativeSuffix;
        }
        // With "¤#,##0", NEGATIVE|PREFIX gives "-¤" and NEGATIVE alone gives "". With "#,##0", the
        // negative prefix is just "-".
        return prefix ? "-" + positivePrefix : positiveSuffix;
    }

    /** Whether a currency sign (¤) stands in an affix, so a currency is available to show. */
    public boolean isAvailable() {
        return contains('\u00a4');
    }

    /** Whether the positive affixes show a plus sign. */
    public boolean isEnabled() {
        // Only the positive affixes are checked; a '+' in a negative subpattern does not count.
        return positivePrefix.indexOf('+') >= 0 || positiveSuffix.indexOf('+') >= 0;
    }

    /** Whether the pattern has its own negative subpattern. */
    public boolean isFlagged() {
        return negativePrefix != null;
    }

    public boolean isLeftToRight(int formatOption) {
        return !hasRtl(getString(formatOption));
    }

    private boolean contains(char c) {
        return positivePrefix.indexOf(c) >= 0 || positiveSuffix.indexOf(c) >= 0
                || (negativePrefix != null && (negativePrefix.indexOf(c) >= 0 || negativeSuffix.indexOf(c) >= 0));
    }

    private static boolean hasRtl(String text) {
        if (text == null) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            byte direction = Character.getDirectionality(text.charAt(i));
            if (direction == Character.DIRECTIONALITY_RIGHT_TO_LEFT
                    || direction == Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC) {
                return true;
            }
        }
        return false;
    }
}
