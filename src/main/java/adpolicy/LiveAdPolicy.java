package adpolicy;

// Ad source of a live stream: it places its own ads, so the position-driven mid-roll latches skip it.
public final class LiveAdPolicy {
}
