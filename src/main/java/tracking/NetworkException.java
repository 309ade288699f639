package tracking;

import java.io.IOException;

// A request that failed because of the network rather than the server's answer.
public class NetworkException extends IOException {
}
