package dispatch;

// Makes the requests a Dispatcher sends.
public interface Factory extends Node {
}
