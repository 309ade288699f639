package dispatch;

// A retry policy for a request pipeline.
public interface Policy {
}
