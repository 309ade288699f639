package encoding;

// Options passed along to an encoder or transcoder.
public interface EncodeOptions {
}
