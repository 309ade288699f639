package tracking;

// The client whose requests checkout.MultiTypeHolder (kind 11) watches for failures.
public interface RequestClient {
}
