package com.najlepsieonlinefilmy.ui.downloadmanager.core.model.data.entity;

import androidx.room.Embedded;
import androidx.room.Relation;

import java.util.List;

// A download read back from Room together with its pieces.
public class InfoAndPieces {

    @Embedded
    public DownloadInfo info;
    /**
     * Holds every piece whose infoId equals this info's id. The list is empty when there are none.
     */
    @Relation(parentColumn = "id", entityColumn = "infoId")
    public List<DownloadPiece> pieces;
}
