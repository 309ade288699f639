/*
 * Wraps one SQLiteOpenHelper whose onCreate makes every table with a json column beside its key
 * columns, and hands out one DAO per table kind, each built with this instance. It also keeps
 * per-table lists of Runnables that notifyChanged runs after DAO writes. getInstance keeps one
 * database per application context and builds a new one when a different application context
 * arrives. The constructor opens the database at once and then posts true to databaseReady.
 */
package com.najlepsieonlinefilmy.ui.downloadmanager.core.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.lifecycle.MutableLiveData;

import com.najlepsieonlinefilmy.data.local.dao.AnimeDao;
import com.najlepsieonlinefilmy.data.local.dao.DownloadDao;
import com.najlepsieonlinefilmy.data.local.dao.HistoryDao;
import com.najlepsieonlinefilmy.data.local.dao.MediaDao;
import com.najlepsieonlinefilmy.data.local.dao.ResumeDao;
import com.najlepsieonlinefilmy.data.local.dao.SeriesDao;
import com.najlepsieonlinefilmy.data.local.dao.StreamDao;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

// The app's local database and its DAOs; each row keeps its record as JSON beside its key columns.
public class AppDatabase {

    /**
     * File name that getInstance passes to the constructor.
     */
    public static final String DATABASE_NAME = "easyplex.db";
    /**
     * Passed to SQLiteOpenHelper as the schema version; onCreate runs only when the database file
     * is first created.
     */
    private static final int VERSION = 1;

    private static AppDatabase instance;
    /**
     * The application context the current instance was built for; getInstance compares against it
     * by identity.
     */
    private static Context instanceContext;

    /**
     * Holds true once the database is open.
     */
    public final MutableLiveData<Boolean> databaseReady = new MutableLiveData<>();

    private final SQLiteOpenHelper helper;
    /**
     * ConcurrentHashMap with CopyOnWriteArrayList values lets observers be added or removed while
     * notifyChanged iterates, since each loop walks a snapshot.
     */
    private final Map<String, List<Runnable>> observers = new ConcurrentHashMap<>();

    /**
     * Field initializers run before the constructor body, so each DAO receives this before helper
     * is assigned and must not reach the database while being built.
     */
    private final MediaDao mediaDao = new MediaDao(this);
    private final AnimeDao animeDao = new AnimeDao(this);
    private final SeriesDao seriesDao = new SeriesDao(this);
    private final StreamDao streamDao = new StreamDao(this);
    private final HistoryDao historyDao = new HistoryDao(this);
    private final ResumeDao resumeDao = new ResumeDao(this);
    private final DownloadDao downloadDao = new DownloadDao(this);
    private final DownloadInfoDao downloadInfoDao = new DownloadInfoDao(this);

    public static synchronized AppDatabase getInstance(Context context) {
        // A new application (a new process, or a new test) gets its own database.
        if (instance == null || instanceContext != context.getApplicationContext()) {
            instanceContext = context.getApplicationContext();
            instance = new AppDatabase(instanceContext, DATABASE_NAME);
        }
        return instance;
    }

    /**
     * A null name gives an in-memory database.
     */
    public AppDatabase(Context context, String name) {
        helper = new SQLiteOpenHelper(context, name, null, VERSION) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE media (id TEXT PRIMARY KEY NOT NULL, json TEXT NOT NULL)");
                db.execSQL("CREATE TABLE animes (id TEXT PRIMARY KEY NOT NULL, json TEXT NOT NULL)");
                db.execSQL("CREATE TABLE series (id TEXT PRIMARY KEY NOT NULL, json TEXT NOT NULL)");
                db.execSQL("CREATE TABLE streams (id TEXT PRIMARY KEY NOT NULL, json TEXT NOT NULL)");
                // history is keyed by id and type together, so one id can hold one row per type.
                db.execSQL("CREATE TABLE history (id TEXT NOT NULL, type TEXT NOT NULL DEFAULT '', json TEXT NOT NULL, "
                        + "PRIMARY KEY (id, type))");
                db.execSQL("CREATE TABLE resume (id INTEGER PRIMARY KEY, json TEXT NOT NULL)");
                db.execSQL("CREATE TABLE downloads (id TEXT PRIMARY KEY NOT NULL, json TEXT NOT NULL)");
                db.execSQL("CREATE TABLE download_info (id TEXT PRIMARY KEY NOT NULL, file_path TEXT, "
                        + "json TEXT NOT NULL)");
                db.execSQL("CREATE TABLE download_pieces (info_id TEXT NOT NULL, piece_index INTEGER NOT NULL, "
                        + "json TEXT NOT NULL, PRIMARY KEY (info_id, piece_index))");
                // download_entries declares no primary key, so it can hold several rows with the
                // same info_id.
                db.execSQL("CREATE TABLE download_entries (info_id TEXT, json TEXT NOT NULL)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        // Opening here runs the disk work, and on first run the table creation, on the thread that
        // calls the constructor.
        helper.getWritableDatabase();
        // postValue delivers on the main thread later, so observers see true after the constructor
        // returns, even when it ran on another thread.
        databaseReady.postValue(true);
    }

    public SQLiteDatabase getDatabase() {
        // SQLiteOpenHelper caches the open database, so repeated calls return the same connection.
        return helper.getWritableDatabase();
    }

    public MediaDao mediaDao() {
        return mediaDao;
    }

    public AnimeDao animeDao() {
        return animeDao;
    }

    public SeriesDao seriesDao() {
        return seriesDao;
    }

    public StreamDao streamDao() {
        return streamDao;
    }

    public HistoryDao historyDao() {
        return historyDao;
    }

    public ResumeDao resumeDao() {
        return resumeDao;
    }

    public DownloadDao downloadDao() {
        return downloadDao;
    }

    public DownloadInfoDao downloadInfoDao() {
        return downloadInfoDao;
    }

    /**
     * Runs observer after each write to table, until it is removed.
     */
    public void addObserver(String table, Runnable observer) {
        // computeIfAbsent creates the list the first time a table gets an observer; adding the
        // same Runnable twice makes it run twice.
        observers.computeIfAbsent(table, t -> new CopyOnWriteArrayList<>()).add(observer);
    }

    public void removeObserver(String table, Runnable observer) {
        // Removes one occurrence; an unknown table or observer is ignored.
        List<Runnable> list = observers.get(table);
        if (list != null) {
            list.remove(observer);
        }
    }

    /**
     * Called by the DAOs after a write to table.
     */
    public void notifyChanged(String table) {
        // Observers run synchronously on the writing thread in registration order; a table with
        // none does nothing.
        List<Runnable> list = observers.get(table);
        if (list != null) {
            for (Runnable observer : list) {
                observer.run();
            }
        }
    }
}
