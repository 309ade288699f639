package manager;

// A manager that checkout.MultiTypeHolder (kind 18) holds.
public interface Manager {
}
