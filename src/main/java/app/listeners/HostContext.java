package app.listeners;

// The screen an adapter of the player's panels works for; the player activity implements it.
public interface HostContext {
}
