package archive;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.model.FileHeader;

import java.util.ArrayList;
import java.util.List;

import archiveerror.ArchiveException;
import archivemodel.ArchiveEntry;

// A zip file on disk (the downloaded subtitles), read and changed with zip4j; a missing file reads as empty.
public class ZipArchive {

    public final ZipFile zipFile;

    public ZipArchive(String path) {
        this.zipFile = new ZipFile(path);
    }

    /** The entry with that name in the archive, or null. */
    public ArchiveEntry getEntry(String name) throws ArchiveException {
        try {
            FileHeader header = zipFile.getFileHeader(name);
            return header == null ? null : new ArchiveEntry(header);
        } catch (ZipException e) {
            throw new ArchiveException(e);
        }
    }

    /** The archive's entries in their order in the file. */
    public List<ArchiveEntry> getEntries() throws ArchiveException {
        try {
            List<ArchiveEntry> entries = new ArrayList<>();
            for (FileHeader header : zipFile.getFileHeaders()) {
                entries.add(new ArchiveEntry(header));
            }
            return entries;
        } catch (ZipException e) {
            throw new ArchiveException(e);
        }
    }

    /** Removes the entry from the archive file. */
    public void removeEntry(ArchiveEntry entry) throws ArchiveException {
        try {
            zipFile.removeFile(entry.header);
        } catch (ZipException e) {
            throw new ArchiveException(e);
        }
    }
}
