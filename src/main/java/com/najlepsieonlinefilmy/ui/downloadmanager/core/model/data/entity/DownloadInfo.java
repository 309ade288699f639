package com.najlepsieonlinefilmy.ui.downloadmanager.core.model.data.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.najlepsieonlinefilmy.data.local.Converters;

import java.util.List;
import java.util.UUID;

// Room entity of a download: its id, target file path and the pieces it is split into.
@TypeConverters(Converters.class)
@Entity(tableName = "download_info")
public class DownloadInfo {

    /**
     * Marks a download not yet handed to the system. onPowerEvent hands these on once power is
     * back.
     */
    public static final long WAITING = -1;

    /**
     * Must be set before saving, because it is the row key.
     */
    @PrimaryKey
    @NonNull
    public UUID id;
    public String filePath;
    // The link it downloads.
    public String url;
    // The system download manager's id of the download; WAITING while it waits in the queue for power.
    public long downloadId;
    /**
     * Not stored with this row. Read the pieces through InfoAndPieces.
     */
    @Ignore
    public List<DownloadPiece> pieces;

    public List<DownloadPiece> getPieces() {
        return pieces;
    }
}
