package dispatch;

// Sends the requests a Factory makes.
public class Dispatcher implements Node {
}
