package connection;

// A connection handler that checkout.MultiTypeHolder (kind 16) holds.
public interface ConnectionHandler {
}
