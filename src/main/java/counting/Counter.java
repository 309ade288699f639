package counting;

// A counter that app.payment.Task (kind 13) keeps beside its list.
public class Counter {
}
