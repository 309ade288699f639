package plural;

// The CLDR plural categories, in their standard order; each has its keyword.
public enum PluralCategory {
    ZERO("zero"),
    ONE("one"),
    TWO("two"),
    FEW("few"),
    MANY("many"),
    OTHER("other");

    /**
     * Cached because values() copies the array on every call. VALUES[i].ordinal() is i, and COUNT
     * is 6.
     */
    public static final PluralCategory[] VALUES = values();
    public static final int COUNT = VALUES.length;

    private final String keyword;

    PluralCategory(String keyword) {
        this.keyword = keyword;
    }

    public String getKeyword() {
        return keyword;
    }
}
