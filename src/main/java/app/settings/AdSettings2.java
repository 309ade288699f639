package app.settings;

// The count of ads shown from the player's suggestion list; playing a premium title for a premium user clears it.
public class AdSettings2 {
    public int adCount;

    public void clear() {
        // Only this resets the count; nothing here bounds how high it climbs.
        adCount = 0;
    }
}
