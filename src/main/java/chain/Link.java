package chain;

// One link of a checkout call chain; app.payment.Task (kind 12) is one and also holds the next link.
public interface Link {
}
