package format;

// The affixes PluralUtil.parse reads from a number pattern; the negative ones stay null without a negative subpattern.
public class FormatProperties {

    public String positivePrefix = "";
    public String positiveSuffix = "";
    public String negativePrefix;
    public String negativeSuffix;

    /**
     * Copies null negatives too, so the target also loses any negative subpattern it had.
     */
    public void copyFrom(FormatProperties other) {
        this.positivePrefix = other.positivePrefix;
        this.positiveSuffix = other.positiveSuffix;
        this.negativePrefix = other.negativePrefix;
        this.negativeSuffix = other.negativeSuffix;
    }
}
