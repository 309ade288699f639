package adpolicy;

// Ad source of an on-demand stream with its own ad schedule, so the position-driven mid-roll latches skip it.
public final class VodAdPolicy {
}
