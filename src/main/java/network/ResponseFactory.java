package network;

// Makes the responses of SDK requests (checkout.MultiTypeHolder, kind 19).
public interface ResponseFactory {
}
