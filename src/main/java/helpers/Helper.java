package helpers;

// The helper created together with the checkout.MultiTypeHolder singleton.
public class Helper {
}
