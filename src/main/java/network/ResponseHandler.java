package network;

// Handles the response of one SDK request.
public interface ResponseHandler {
}
