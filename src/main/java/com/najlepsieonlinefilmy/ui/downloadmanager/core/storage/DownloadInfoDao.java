/*
 * Stores download infos, their pieces and the piece entries as JSON rows in three tables:
 * download_info, download_pieces and download_entries. All reads and writes go through the private
 * Store, a thin wrapper over JsonDao. Each write also sets key columns in ContentValues, and the
 * reads and deletes filter on those columns. The observe methods re-run a query whenever one of
 * the named tables changes. The combined info-and-pieces lists are built by reading every info and
 * then that info's pieces in index order.
 */
package com.najlepsieonlinefilmy.ui.downloadmanager.core.storage;

import android.content.ContentValues;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.najlepsieonlinefilmy.data.local.dao.JsonDao;
import com.najlepsieonlinefilmy.ui.downloadmanager.core.model.data.entity.DownloadInfo;
import com.najlepsieonlinefilmy.ui.downloadmanager.core.model.data.entity.DownloadPiece;
import com.najlepsieonlinefilmy.ui.downloadmanager.core.model.data.entity.InfoAndPieces;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import downloadentries.PieceEntry;
import downloadmanager.DownloadStore;
import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Single;

// The download manager's DAO: download infos, their pieces and the entries stored with them.
public class DownloadInfoDao extends DownloadStore {

    /**
     * Every method of the DAO reaches the database only through this wrapper.
     */
    private final Store store;

    public DownloadInfoDao(AppDatabase database) {
        this.store = new Store(database);
    }

    @Override
    public void insertItems(List<PieceEntry> list) {
        for (PieceEntry item : list) {
            insertPiece(item);
        }
    }

    @Override
    public void insertPieces(List<DownloadPiece> list) {
        for (DownloadPiece piece : list) {
            store.putPiece(piece);
        }
    }

    @Override
    public void insertInfo(DownloadInfo info) {
        // The id and file_path columns let getInfoById, deleteInfo and deleteByPath find the row
        // without parsing the JSON.
        ContentValues keys = new ContentValues();
        keys.put("id", info.id.toString());
        keys.put("file_path", info.filePath);
        // The pieces are kept in their own table, not inside the info's row.
        JsonObject json = store.gson().toJsonTree(info).getAsJsonObject();
        json.remove("pieces");
        store.put("download_info", json, keys);
    }

    @Override
    public void deleteInfo(DownloadInfo info) {
        // Matches on the id column that insertInfo writes.
        store.remove("download_info", "id = ?", info.id.toString());
    }

    @Override
    public List<DownloadInfo> getAllInfos() {
        // Infos come back without pieces, because insertInfo strips them from the stored JSON.
        return store.list(DownloadInfo.class, "SELECT json FROM download_info");
    }

    @Override
    public Flowable<List<InfoAndPieces>> observeAllInfosAndPieces() {
        // Any write to either table rebuilds the whole list. A single piece update therefore emits
        // every info again.
        return store.observe(this::allInfosAndPieces, "download_info", "download_pieces");
    }

    @Override
    public List<PieceEntry> getItemsById(UUID id) {
        // Matches the info_id column written by insertPiece. Entries stored with a null info_id
        // never match a string argument.
        return store.list(PieceEntry.class, "SELECT json FROM download_entries WHERE info_id = ?", id.toString());
    }

    @Override
    public void insertPiece(PieceEntry item) {
        ContentValues keys = new ContentValues();
        keys.put("info_id", item.infoId != null ? item.infoId.toString() : null);
        store.put("download_entries", item, keys);
    }

    @Override
    public DownloadInfo getInfoById(UUID id) {
        return store.one(DownloadInfo.class, "SELECT json FROM download_info WHERE id = ?", id.toString());
    }

    @Override
    public Flowable<DownloadInfo> observeInfoById(UUID id) {
        // Nothing is emitted while the info is missing, because observe drops null results. Any
        // write to download_info re-runs the query, not just a write to this row.
        return store.observe(() -> getInfoById(id), "download_info");
    }

    /**
     * Removes the pieces and entries stored under the id.
     */
    @Override
    public void deleteById(UUID id) {
        store.remove("download_pieces", "info_id = ?", id.toString());
        store.remove("download_entries", "info_id = ?", id.toString());
    }

    @Override
    public void deleteByPath(String path) {
        // Every info row that shares the path is removed.
        store.remove("download_info", "file_path = ?", path);
    }

    @Override
    public DownloadPiece getPieceByIndex(int index, UUID id) {
        // The index is bound as text and compared with the piece_index column that putPiece
        // writes.
        return store.one(DownloadPiece.class,
                "SELECT json FROM download_pieces WHERE info_id = ? AND piece_index = ?", id.toString(),
                String.valueOf(index));
    }

    @Override
    public List<DownloadPiece> getPieces(UUID id) {
        // Ordering by piece_index returns the pieces in index order, whatever order they were
        // inserted in.
        return store.list(DownloadPiece.class,
                "SELECT json FROM download_pieces WHERE info_id = ? ORDER BY piece_index", id.toString());
    }

    /**
     * Returns the number of pieces replaced: 1, or 0 when no piece has its info id and index.
     */
    @Override
    public int updatePiece(DownloadPiece piece) {
        // Without this check a piece that was never inserted would be written and reported as 1.
        if (getPieceByIndex(piece.index, piece.infoId) == null) {
            return 0;
        }
        store.putPiece(piece);
        return 1;
    }

    @Override
    public void updateInfo(DownloadInfo info) {
        // Takes the same write path as insertInfo, keyed by the info's id.
        insertInfo(info);
    }

    @Override
    public Single<List<InfoAndPieces>> flowAllInfos() {
        // Nothing is read until subscription, and the reads run on whichever scheduler the caller
        // subscribes on.
        return Single.fromCallable(this::allInfosAndPieces);
    }

    /**
     * Each info with its pieces, as an InfoAndPieces mapped from {"info": ..., "pieces": [...]}.
     */
    private List<InfoAndPieces> allInfosAndPieces() {
        // Runs one getPieces query per info, so three infos cost four queries in all.
        List<InfoAndPieces> result = new ArrayList<>();
        for (DownloadInfo info : getAllInfos()) {
            JsonObject json = new JsonObject();
            json.add("info", store.gson().toJsonTree(info));
            JsonArray pieces = new JsonArray();
            for (DownloadPiece piece : getPieces(info.id)) {
                pieces.add(store.gson().toJsonTree(piece));
            }
            json.add("pieces", pieces);
            // Gson builds InfoAndPieces from the tree, so its fields must map to the names info
            // and pieces.
            result.add(store.gson().fromJson(json, InfoAndPieces.class));
        }
        return result;
    }

    /**
     * The JSON row access this DAO shares with the app's other DAOs.
     */
    private static final class Store extends JsonDao {
        Store(AppDatabase database) {
            super(database);
        }

        /**
         * The DAO builds its JSON trees with the same Gson that reads and writes the rows.
         */
        com.google.gson.Gson gson() {
            return gson;
        }

        void put(String table, Object record, ContentValues keys) {
            replace(table, record, keys);
        }

        void putPiece(DownloadPiece piece) {
            ContentValues keys = new ContentValues();
            // The piece's infoId must be non-null, or toString throws a NullPointerException.
            keys.put("info_id", piece.infoId.toString());
            // The index is stored as its own column so getPieceByIndex can filter on it and
            // getPieces can sort by it.
            keys.put("piece_index", piece.index);
            replace("download_pieces", piece, keys);
        }

        void remove(String table, String where, String... args) {
            delete(table, where, args);
        }

        <T> List<T> list(Class<T> type, String sql, String... args) {
            return queryList(type, sql, args);
        }

        <T> T one(Class<T> type, String sql, String... args) {
            return queryOne(type, sql, args);
        }

        /**
         * Emits the query's non-null result now and after each write to one of the tables, until
         * cancelled.
         */
        <T> Flowable<T> observe(java.util.concurrent.Callable<T> query, String... tables) {
            // With BackpressureStrategy.LATEST, a slow subscriber gets only the newest query
            // result.
            return Flowable.create(source -> {
                // Refresh may be called both by the table observers and by the subscribing thread.
                // Serializing the emitter keeps those onNext and onError calls from overlapping.
                io.reactivex.FlowableEmitter<T> emitter = source.serialize();
                Runnable refresh = () -> {
                    try {
                        T value = query.call();
                        if (value != null) {
                            emitter.onNext(value);
                        }
                    } catch (Exception e) {
                        // A failing query ends the stream with that error.
                        emitter.onError(e);
                    }
                };
                for (String table : tables) {
                    database.addObserver(table, refresh);
                }
                // Cancelling removes this same refresh instance from every table, so the query
                // stops running after unsubscribe.
                emitter.setCancellable(() -> {
                    for (String table : tables) {
                        database.removeObserver(table, refresh);
                    }
                });
                // The first emission comes after the observers are registered, so a write made
                // during setup still leads to a later refresh.
                refresh.run();
            }, BackpressureStrategy.LATEST);
        }
    }
}
