package dispatch;

// Collects a pipeline's results (checkout.MultiTypeHolder, kind 14).
public class Collector {
}
