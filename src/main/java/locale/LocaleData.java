package locale;

import java.util.HashMap;
import java.util.Map;

// A locale's number patterns by plural keyword ("one", "other"...), with the pattern used when none fits.
public class LocaleData {

    /**
     * Static and mutable: changing it changes the fallback pattern for every locale.
     */
    public static String defaultPattern = "#,##0.###";

    public final Map<String, String> patterns = new HashMap<>();
}
