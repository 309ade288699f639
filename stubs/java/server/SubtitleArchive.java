// Stand-in for the app's server: builds the zip archive of one subtitle from the subtitle text stored in the catalogue.
package server;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

final class SubtitleArchive {

    private SubtitleArchive() {
    }

    /** A zip holding one entry, fileName, whose content is the text in UTF-8. */
    static byte[] zip(String fileName, String text) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
                zip.putNextEntry(new ZipEntry(fileName));
                zip.write(text.getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
            return bytes.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException("Could not build the subtitle archive", e);
        }
    }
}
