package chain;

// Listener handed to a checkout chain link together with the link (app.payment.Task, kind 12).
public interface LinkListener {
}
