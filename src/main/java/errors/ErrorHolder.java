package errors;

// The source of an error that app.payment.Task (kind 0) keeps with the error itself.
public interface ErrorHolder {
}
