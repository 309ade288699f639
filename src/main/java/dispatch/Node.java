package dispatch;

// One part of a request pipeline: a factory or a dispatcher.
public interface Node {
}
