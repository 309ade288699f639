package dispatch;

// The default request factory.
public class Builder implements Factory {
}
