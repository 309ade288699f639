package archiveerror;

import net.lingala.zip4j.exception.ZipException;

// A zip archive could not be read or changed (zip4j's ZipException, which it wraps).
public class ArchiveException extends ZipException {

    public ArchiveException(ZipException cause) {
        super(cause.getMessage(), cause);
    }
}
