package http;

// An SDK HTTP request, wrapped by network.RequestWrapper.
public interface Request2 {
}
