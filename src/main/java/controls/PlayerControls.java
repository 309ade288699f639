package controls;

// The controller a player view hands out; PlayerController implements it.
public interface PlayerControls {
}
