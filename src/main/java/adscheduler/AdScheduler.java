package adscheduler;

import adhelper.AdHelper;

// The player's mid-roll plan: positions (ms) where an ad is requested and where it is shown, and the one-shot latches the progress loop keeps.
public final class AdScheduler {

    // How long after a planned position the position still counts as inside its range, in ms.
    public static final long RANGE_MS = 5000L;

    public final AdHelper adsManager;
    public final long[] requestTimes;
    public final long[] adTimes;
    public boolean requestPending = true;
    public boolean showPending = true;
    // The slot whose request range the position was last found in; -1 for none.
    public int adIndex = -1;

    public AdScheduler(AdHelper adsManager, long[] requestTimes, long[] adTimes) {
        this.adsManager = adsManager;
        this.requestTimes = requestTimes;
        this.adTimes = adTimes;
    }

    // True when position lies within RANGE_MS after one of the times; a match in requestTimes selects its slot.
    public boolean isInRange(long[] times, long position) {
        // The first matching slot wins when ranges overlap.
        for (int i = 0; i < times.length; i++) {
            // The window is half-open: with RANGE_MS 5000 and a time of 60000, positions 60000 to
            // 64999 match.
            if (position >= times[i] && position < times[i] + RANGE_MS) {
                // This is an identity check: only this scheduler's own requestTimes array selects
                // a slot. A match in adTimes, or no match, leaves adIndex as it was.
                if (times == requestTimes && i < adTimes.length) {
                    adIndex = i;
                }
                return true;
            }
        }
        return false;
    }

}
