package scheduling;

// Scheduler callback that app.payment.Task (kind 6) keeps with the token's expiry date.
public interface DateHolder {
}
