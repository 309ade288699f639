package com.najlepsieonlinefilmy.ui.downloadmanager.core.model.data.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.TypeConverters;

import com.najlepsieonlinefilmy.data.local.Converters;

import java.util.UUID;

// Room entity of one piece of a download, keyed by the download id and the piece index.
@TypeConverters(Converters.class)
@Entity(tableName = "download_pieces", primaryKeys = {"infoId", "piece_index"})
public class DownloadPiece {

    // The id of the DownloadInfo this piece belongs to. Together with index it allows one row per
    // index per download.
    @NonNull
    public UUID infoId;
    @ColumnInfo(name = "piece_index")
    public int index;
}
