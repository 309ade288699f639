package controls;

// The screen a PlayerController serves; the player activity implements it.
public interface PlayerHost {
}
