package com.alvotia.core;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * One of the layer's SQLite databases, opened and closed by its DatabaseProvider. Creating the
 * database calls the listeners' onScanStarted, a version upgrade their onScanProgress and a
 * downgrade their onScanFinished, each with this database and the two versions.
 */
public class Database {

    private final OpenHelper helper;
    private final List<SchemaCallback> listeners = new CopyOnWriteArrayList<>();
    private SQLiteDatabase db;

    public Database(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        this.helper = new OpenHelper(context, name, factory, version);
    }

    public void addListener(SchemaCallback listener) {
        listeners.add(listener);
    }

    public synchronized boolean isOpen() {
        return db != null && db.isOpen();
    }

    public synchronized void open() {
        db = helper.getWritableDatabase();
    }

    public synchronized void close() {
        helper.close();
        db = null;
    }

    private synchronized SQLiteDatabase requireOpen() {
        if (db == null || !db.isOpen()) {
            throw new IllegalStateException("Database " + helper.getDatabaseName() + " is not open");
        }
        return db;
    }

    public String getDatabaseName() {
        return helper.getDatabaseName();
    }

    public int getVersion() {
        return requireOpen().getVersion();
    }

    public void execSql(String sql) {
        requireOpen().execSQL(sql);
    }

    public Cursor rawQuery(String sql) {
        return requireOpen().rawQuery(sql, null);
    }

    public Cursor queryTable(String table) {
        return requireOpen().query(table, null, null, null, null, null, null);
    }

    public long insert(String table, ContentValues values) {
        return requireOpen().insert(table, null, values);
    }

    public int update(String table, ContentValues values, String whereClause, String[] whereArgs) {
        return requireOpen().update(table, values, whereClause, whereArgs);
    }

    public long countRows(String table) {
        return DatabaseUtils.queryNumEntries(requireOpen(), table);
    }

    /**
     * Rows in all of the database's own tables together; SQLite's and Android's bookkeeping
     * tables are left out.
     */
    public long getRowCount() {
        SQLiteDatabase database = requireOpen();
        long total = 0;
        Cursor tables = database.rawQuery(
                "SELECT name FROM sqlite_master WHERE type = 'table' AND name NOT LIKE 'sqlite_%' "
                        + "AND name != 'android_metadata'", null);
        try {
            while (tables.moveToNext()) {
                total += DatabaseUtils.queryNumEntries(database, tables.getString(0));
            }
        } finally {
            tables.close();
        }
        return total;
    }

    /**
     * The size of the database file in bytes.
     */
    public long sumBytes() {
        return new File(requireOpen().getPath()).length();
    }

    public void beginTransaction() {
        requireOpen().beginTransaction();
    }

    public void setTransactionSuccessful() {
        requireOpen().setTransactionSuccessful();
    }

    public void endTransaction() {
        requireOpen().endTransaction();
    }

    private final class OpenHelper extends SQLiteOpenHelper {

        OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
            super(context, name, factory, version);
        }

        @Override
        public void onCreate(SQLiteDatabase sqLiteDatabase) {
            synchronized (Database.this) {
                db = sqLiteDatabase;
            }
            for (SchemaCallback listener : listeners) {
                listener.onScanStarted(Database.this);
            }
        }

        @Override
        public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
            synchronized (Database.this) {
                db = sqLiteDatabase;
            }
            for (SchemaCallback listener : listeners) {
                listener.onScanProgress(Database.this, oldVersion, newVersion);
            }
        }

        @Override
        public void onDowngrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
            synchronized (Database.this) {
                db = sqLiteDatabase;
            }
            for (SchemaCallback listener : listeners) {
                listener.onScanFinished(Database.this, oldVersion, newVersion);
            }
        }
    }
}
