package archivemodel;

import net.lingala.zip4j.model.FileHeader;

// One entry of a ZipArchive: zip4j's header of that file in the archive.
public class ArchiveEntry {

    public final FileHeader header;

    public ArchiveEntry(FileHeader header) {
        this.header = header;
    }
}
