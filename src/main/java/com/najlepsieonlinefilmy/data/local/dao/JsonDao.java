/*
 * Row helpers for the DAOs over the app's SQLite database. replace writes a record as Gson JSON
 * together with its key columns. queryList and queryOne read the first selected column back into
 * objects, and exists checks whether any row matches. live wraps a query in a LiveData. replace
 * and delete call database.notifyChanged(table) after their SQL runs. A QueryLiveData that is
 * registered for that table while active then reruns its query on the disk IO executor and posts
 * the result.
 */
package com.najlepsieonlinefilmy.data.local.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.lifecycle.LiveData;

import com.google.gson.Gson;
import com.najlepsieonlinefilmy.ui.downloadmanager.core.storage.AppDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

// Base of the hand-written DAOs: rows keep records as JSON; all SQL takes values as parameters.
public abstract class JsonDao {

    protected final AppDatabase database;
    protected final Gson gson = new Gson();

    protected JsonDao(AppDatabase database) {
        this.database = database;
    }

    protected SQLiteDatabase db() {
        return database.getDatabase();
    }

    /**
     * Inserts or replaces a row holding the record's JSON and the given key columns, then tells
     * the table's observers.
     */
    protected void replace(String table, Object record, ContentValues keys) {
        // The keys are copied so the caller's ContentValues is not changed when the json column is
        // added.
        ContentValues values = new ContentValues(keys);
        values.put("json", gson.toJson(record));
        // With CONFLICT_REPLACE, a row that clashes with the table's key constraints is removed
        // and the new row inserted, so writing the same id twice leaves one row.
        db().insertWithOnConflict(table, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        // Observers are notified only after the write, so the queries they rerun see the new data.
        database.notifyChanged(table);
    }

    protected int delete(String table, String where, String... args) {
        // A null where clause removes every row, and count is the number of rows removed.
        // Observers are notified even when count is 0.
        int count = db().delete(table, where, args);
        database.notifyChanged(table);
        return count;
    }

    protected <T> List<T> queryList(Class<T> type, String sql, String... args) {
        List<T> list = new ArrayList<>();
        // try-with-resources closes the cursor even when parsing a row throws.
        try (Cursor cursor = db().rawQuery(sql, args)) {
            while (cursor.moveToNext()) {
                // Only column 0 is parsed, so each query must select the JSON text first; a null
                // column becomes a null element.
                list.add(gson.fromJson(cursor.getString(0), type));
            }
        }
        return list;
    }

    protected <T> T queryOne(Class<T> type, String sql, String... args) {
        List<T> list = queryList(type, sql, args);
        // Only the first row is returned. Any further rows are still parsed by queryList and then
        // dropped.
        return list.isEmpty() ? null : list.get(0);
    }

    protected boolean exists(String sql, String... args) {
        try (Cursor cursor = db().rawQuery(sql, args)) {
            // moveToFirst is true exactly when the query returned at least one row.
            return cursor.moveToFirst();
        }
    }

    /**
     * A LiveData that runs the query on the IO executor while it has active observers, and again
     * after each write to table.
     */
    protected <T> LiveData<T> live(String table, Callable<T> query) {
        return new QueryLiveData<>(database, table, query);
    }

    private static final class QueryLiveData<T> extends LiveData<T> {
        private final AppDatabase database;
        private final String table;
        private final Callable<T> query;
        /**
         * One Runnable instance is kept so removeObserver gets the same object that addObserver
         * got. A new method reference on each call would be a different object.
         */
        private final Runnable refresh = this::refresh;

        QueryLiveData(AppDatabase database, String table, Callable<T> query) {
            this.database = database;
            this.table = table;
            this.query = query;
        }

        @Override
        protected void onActive() {
            database.addObserver(table, refresh);
            // The query runs on every activation, so an observer that returns sees changes made
            // while the LiveData was inactive.
            refresh();
        }

        @Override
        protected void onInactive() {
            // While inactive, writes to the table trigger no query; the next onActive catches up.
            database.removeObserver(table, refresh);
        }

        private void refresh() {
            // The query runs off the main thread. postValue hands the result to the main thread,
            // and if several results are posted before delivery, only the latest is delivered.
            ArchTaskExecutor.getInstance().executeOnDiskIO(() -> {
                try {
                    postValue(query.call());
                } catch (Exception e) {
                    // A failing query posts no value; its exception is wrapped with the table name
                    // and rethrown on the IO thread.
                    throw new IllegalStateException("Query on " + table + " failed", e);
                }
            });
        }
    }
}
