/*
 * An abstract storage layer for downloads: a concrete subclass supplies the queries, and the few
 * concrete methods combine them into multi-step writes. Saving writes the info row and then its
 * pieces, optionally followed by extra piece entries. Restoring first removes whatever is stored
 * under the info's file path and then saves.
 */
package downloadmanager;

import io.reactivex.Single;
import io.reactivex.Flowable;

import com.najlepsieonlinefilmy.ui.downloadmanager.core.model.data.entity.DownloadInfo;
import com.najlepsieonlinefilmy.ui.downloadmanager.core.model.data.entity.DownloadPiece;
import com.najlepsieonlinefilmy.ui.downloadmanager.core.model.data.entity.InfoAndPieces;

import downloadentries.PieceEntry;

import java.util.List;
import java.util.UUID;

public abstract class DownloadStore {

    public void saveDownload(DownloadInfo info) {
        insertInfo(info);
        insertPieces(info.getPieces());
    }

    public void saveDownloadWithPieces(DownloadInfo info, List<PieceEntry> list) {
        saveDownload(info);
        // A null or empty list is skipped, so in that case saveDownloadWithPieces does the same
        // work as saveDownload.
        if (list != null && !list.isEmpty()) {
            insertItems(list);
        }
    }

    public void restoreDownload(DownloadInfo info, List<PieceEntry> list) {
        // The delete by file path runs before the save, so whatever deleteByPath removes is
        // replaced rather than kept alongside the restored rows.
        deleteByPath(info.filePath);
        saveDownloadWithPieces(info, list);
    }

    /**
     * Updates the info, removes the rows under its id, then re-inserts its pieces.
     */
    public void updateDownload(DownloadInfo info) {
        updateInfo(info);
        deleteById(info.id);
        insertPieces(info.getPieces());

    }

    public abstract void insertItems(List<PieceEntry> list);

    public abstract void insertPieces(List<DownloadPiece> list);

    public abstract void insertInfo(DownloadInfo info);

    public abstract void deleteInfo(DownloadInfo info);

    public abstract List<DownloadInfo> getAllInfos();

    public abstract Flowable<List<InfoAndPieces>> observeAllInfosAndPieces();

    public abstract List<PieceEntry> getItemsById(UUID id);

    public abstract void insertPiece(PieceEntry item);

    public abstract DownloadInfo getInfoById(UUID id);

    public abstract Flowable<DownloadInfo> observeInfoById(UUID id);

    public abstract void deleteById(UUID id);

    public abstract void deleteByPath(String path);

    public abstract DownloadPiece getPieceByIndex(int index, UUID id);

    public abstract List<DownloadPiece> getPieces(UUID id);

    public abstract int updatePiece(DownloadPiece piece);

    public abstract void updateInfo(DownloadInfo info);

    public abstract Single<List<InfoAndPieces>> flowAllInfos();
}
