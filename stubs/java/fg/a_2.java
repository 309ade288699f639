// Stand-in for Vungle's VungleException under its obfuscated name fg.a_2: the error the SDK hands to load and play callbacks.
package fg;

import com.vungle.warren.error.VungleException;

public class a_2 extends VungleException {

    public a_2(String message) {
        super(message);
    }
}
