package format;

// Affixes of a number pattern per plural form (checkout.MultiTypeHolder, kind 8); an option's low byte picks the form.
public interface Formatter {

    /**
     * In PluralRules, the bits above the low byte choose prefix or suffix and negative or
     * positive.
     */
    int getLength(int formatOption);

    String getString(int formatOption);

    char getCharAt(int formatOption, int index);

    boolean isLeftToRight(int formatOption);

    boolean isRtl();

    boolean isFlagged();

    boolean isAvailable();

    boolean isEnabled();

    boolean hasBody();
}
