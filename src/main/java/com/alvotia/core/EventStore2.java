package com.alvotia.core;

import android.content.ContentValues;
import android.database.Cursor;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class EventStore2 implements EventStorage, SchemaCallback {
    public static final String TABLE_NAME = "events";
    public static final String ID_COLUMN = "_id";
    public static final String TIMESTAMP_COLUMN = "timestamp";
    public static final String EVENT_VALUES_COLUMN = "event_values";
    public static final String EVENT_VALUES_TEXT_COLUMN = "event_values_text";
    public static final String EVENT_TYPE_COLUMN = "event_type";
    public static final String BYTE_SIZE_COLUMN = "byte_size";
    public static final String CREATE_TABLE_SQL = "CREATE TABLE events(_id INTEGER PRIMARY KEY AUTOINCREMENT, timestamp INTEGER, event_values BLOB, event_values_text TEXT, event_type TEXT);";
    public static final String DROP_TABLE_SQL = "DROP TABLE IF EXISTS events";
    private static final String TAG = Logger3.tagFor(EventStore2.class);
    private final int maxCount;
    private final long maxBytes;
    public DatabaseProvider dbHelper;
    private List<List<String>> typeGroups;
    private Listener listener;

    public EventStore2(EventStore2.Builder builder) {
        this.typeGroups = EventStore2.Builder.getTypeGroups(builder);
        this.maxCount = EventStore2.Builder.getMaxCount(builder);
        this.maxBytes = EventStore2.Builder.getMaxBytes(builder);
        this.dbHelper = EventStore2.Builder.getHelper(builder);
        dbHelper.addListener(this);
        this.listener = EventStore2.Builder.getListener(builder);
    }

    private void safeClearEvents() {
        try {
            clearEvents();
        } catch (Throwable e) {
            dbHelper.handleError(e);
        }
    }

    private Cursor queryAll() {
        Database db = dbHelper.getDatabase();
        if (db == null) return null;

        Cursor result = db.queryTable("events");
        dbHelper.release();
        return result;
    }

    private long countEvents() {
        try {
            Database db = dbHelper.getDatabase();
            if (db == null) return -1L;
            long result = db.countRows("events");
            dbHelper.release();
            return result;
        } catch (Throwable e) {
            dbHelper.handleError(e);
            return -1L;
        }
    }

    private Cursor queryEventSummaries() {
        Database db = dbHelper.getDatabase();
        if (db == null) {
            return null;
        }

        String query = summarySql();
        Cursor result = db.rawQuery(query);
        dbHelper.release();
        return result;
    }

    private void clearEvents() {
        Database db = dbHelper.getDatabase();
        if (db != null) {
            String query = clearSql();
            db.execSql(query);
        }
        dbHelper.release();
    }

    public String clearSql() {
        return "DELETE FROM events;";
    }

    @Override
    public synchronized void deleteEventTypes(List<String> eventTypes) {
        Database db = dbHelper.getDatabase();
        if (db != null) {
            if (eventTypes.isEmpty()) {
                safeClearEvents();
            } else {
                String query = deleteByTypesSql(eventTypes);
                db.execSql(query);
            }
        }
        dbHelper.release();
    }

    public long countBytes() {
        try {
            Database db = dbHelper.getDatabase();
            if (db == null) {
                return -1L;
            }
            long value = db.sumBytes();
            dbHelper.release();
            return value;
        } catch (Throwable e) {
            dbHelper.handleError(e);
            return -1L;
        }
    }

    private String typeWhereClause(List<String> types) {
        StringBuilder sql = new StringBuilder();
        for (int i = 0; i < types.size(); ++i) {
            if (i != 0) sql.append(" OR ");
            sql.append(EVENT_TYPE_COLUMN);
            sql.append("=");
            sql.append(quote(types.get(i)));
        }
        return sql.toString();
    }

    private String deleteByTypesSql(List<String> types) {
        return "DELETE FROM events WHERE event_type IN (" + quoteTypes(types) + ");";
    }

    @Override
    public synchronized void trimToLimits() {
        RunStats.Builder summary = new RunStats.Builder().setStatus(2);
        if (listener != null) {
            fillDiagnostics(summary);
        }

        try {
            Database db = dbHelper.getDatabase();
            if (db == null) return;
            long currentCount = db.countRows("events");
            long currentBytes = db.sumBytes();
            if (currentCount > maxCount || currentBytes > maxBytes) {
                long targetCount = currentCount / 2L;
                String sql = (typeGroups != null && typeGroups.size() > 0) ? deleteOverflowSql(targetCount) : deleteOldestSql(targetCount);
                db.execSql(sql);
            }
            dbHelper.release();
        } catch (Throwable e) {
            if (listener != null)
                summary.setStatus(5);
            dbHelper.handleError(e);
        } finally {
            if (listener != null) {
                fillCounts(summary);
                listener.onResult(summary.build());
            }
        }
    }

    /**
     * Returns 3 if the event was not stored, 1 if it was stored within the limits
     * and 2 if it was stored but a limit has been reached.
     */
    @Override
    public synchronized int addEvent(Event2 event) {
        boolean inserted = insertRow(event);
        if (!inserted) return 3;

        if (countEvents() < (long) maxCount && countBytes() < maxBytes) {
            return 1;
        }
        return 2;
    }

    private boolean insertRow(Event2 event) {
        try {
            Database db = dbHelper.getDatabase();
            if (db == null) return false;
            ContentValues values = toContentValues(event);
            long result = db.insert("events", values);
            dbHelper.release();
            return result > 0L;
        } catch (Throwable e) {
            dbHelper.handleError(e);
            return false;
        }
    }

    @Override
    public synchronized List<Event2> readAll() {
        Cursor cursor = queryAll();
        return readEvents(cursor);
    }

    private List<Event2> readEvents(Cursor cursor) {
        List<Event2> events = new ArrayList<>();
        if (cursor != null) {
            try {
                int timestampColumnIndex = cursor.getColumnIndex("timestamp");
                int eventValuesTextColumnIndex = cursor.getColumnIndex("event_values_text");
                int eventTypeColumnIndex = cursor.getColumnIndex("event_type");
                int idColumnIndex = cursor.getColumnIndex(ID_COLUMN);
                int byteSizeColumnIndex = cursor.getColumnIndex("byte_size");

                while (cursor.moveToNext()) {
                    String eventValuesText;
                    String eventType = eventTypeColumnIndex > -1 ? cursor.getString(eventTypeColumnIndex) : null;
                    long eventTimestamp = timestampColumnIndex > -1 ? cursor.getLong(timestampColumnIndex) : 0;
                    eventValuesText = readColumn(eventValuesTextColumnIndex, cursor);
                    long eventId = idColumnIndex > -1 ? cursor.getInt(idColumnIndex) : -1L;
                    int eventSize = byteSizeColumnIndex > -1 && eventValuesText == null ? cursor.getInt(byteSizeColumnIndex) : eventValuesText.length();
                    JSONObject eventValues = eventValuesText != null ? new JSONObject(eventValuesText) : null;
                    Event2 event = new Event2.Builder().setTimestamp(eventTimestamp).setValues(eventValues).setType(eventType).setId((int) eventId).setSize(eventSize).build();
                    events.add(event);
                }
            } catch (Throwable e) {
                dbHelper.handleError(e);
                return null;
            } finally {
                cursor.close();
            }
        }
        return events;
    }

    @Override
    public List<EventSummary> getSummaries() {
        Cursor cursor = queryEventSummaries();
        return readSummaries(cursor);
    }

    private List<EventSummary> readSummaries(Cursor cursor) {
        List<EventSummary> summaries = new ArrayList<>();
        if (cursor != null) {
            try {
                int idColumnIndex = cursor.getColumnIndex(ID_COLUMN);
                int byteSizeColumnIndex = cursor.getColumnIndex("byte_size");

                while (cursor.moveToNext()) {
                    int id = idColumnIndex > -1 ? cursor.getInt(idColumnIndex) : -1;
                    int byteSize = byteSizeColumnIndex > -1 ? cursor.getInt(byteSizeColumnIndex) : -1;
                    if (id >= 0 && byteSize >= 0) {
                        summaries.add(new EventSummary(Integer.toString(id), byteSize));
                    }
                }
            } catch (Throwable e) {
                dbHelper.handleError(e);
                return null;
            } finally {
                cursor.close();
            }
        }
        return summaries;
    }

    public String summarySql() {
        return "SELECT timestamp, _id, length(event_values_text) as byte_size from events ORDER BY timestamp;";
    }

    public String selectByIdsSql(List<String> ids) {
        return "SELECT * FROM events WHERE _id IN (" + joinIds(ids) + ") ORDER BY timestamp;";
    }

    private Cursor queryByIds(List<String> ids) {
        Database db = dbHelper.getDatabase();
        if (db == null) {
            return null;
        }

        String query = selectByIdsSql(ids);
        Cursor result = db.rawQuery(query);
        dbHelper.release();
        return result;
    }

    private String deleteByIdsSql(List<String> ids) {
        return "DELETE FROM events WHERE _id IN (" + joinIds(ids) + ");";
    }

    @Override
    public synchronized void deleteByIds(List<String> ids) {
        try {
            Database db = dbHelper.getDatabase();
            if (db != null) {
                String query = deleteByIdsSql(ids);
                db.execSql(query);
            }
            dbHelper.release();
        } catch (Throwable e) {
            Log.e(TAG, "Error: " + e.getLocalizedMessage());
            dbHelper.handleError(e);
        }
    }

    @Override
    public List<Event2> readByIds(List<String> ids) {
        Cursor cursor = queryByIds(ids);
        return readEvents(cursor);
    }

    private String joinIds(List<String> ids) {
        StringBuilder idsList = new StringBuilder();
        for (int i = 0; i < ids.size(); ++i) {
            idsList.append(ids.get(i));
            if (i < ids.size() - 1) {
                idsList.append(",");
            }
        }
        return idsList.toString();
    }

    private String quoteTypes(List<String> types) {
        StringBuilder quotedTypes = new StringBuilder();
        for (int i = 0; i < types.size(); ++i) {
            quotedTypes.append("'");
            quotedTypes.append(String.valueOf(types.get(i)).replace("'", "''"));
            quotedTypes.append("'");
            if (i < types.size() - 1) {
                quotedTypes.append(",");
            }
        }
        return quotedTypes.toString();
    }

    private String quote(String value) {
        return "'" + String.valueOf(value).replace("'", "''") + "'";
    }

    public void setTypeGroups(List<List<String>> typeGroups) {
        this.typeGroups = typeGroups;
    }

    /**
     * Rows matching no type group are deleted first, then rows of later groups
     * before rows of earlier ones.
     */
    public String deleteOverflowSql(long targetCount) {
        StringBuilder ordering = new StringBuilder();
        ordering.append("SELECT ROWID FROM events ORDER BY CASE");

        for (int i = 0; i < typeGroups.size(); ++i) {
            ordering.append(" WHEN ");
            ordering.append(typeWhereClause(typeGroups.get(i)));
            ordering.append(" THEN ");
            ordering.append(i);
        }

        int elseWeight = typeGroups.size();
        return "DELETE FROM events WHERE ROWID IN ("
                + ordering.append(" ELSE ").append(elseWeight)
                .append(" END DESC LIMIT ").append(targetCount) + ");";
    }

    public String deleteOldestSql(long targetCount) {
        String limitSubQuery = "SELECT ROWID FROM events ORDER BY timestamp ASC LIMIT " + targetCount;
        return "DELETE FROM events WHERE ROWID IN (" + limitSubQuery + ");";
    }

    @Override
    public synchronized void onScanStarted(Database scannerDB) {
        try {
            String createSQL = "CREATE TABLE events(_id INTEGER PRIMARY KEY AUTOINCREMENT, timestamp INTEGER, event_values BLOB, event_values_text TEXT, event_type TEXT);";
            scannerDB.execSql(createSQL);
        } catch (Throwable e) {
            dbHelper.handleError(e);
        }
    }

    @Override
    public void onScanProgress(Database scannerDB, int version, int oldVersion) {
        recreateTable(scannerDB);
    }

    @Override
    public void onScanFinished(Database scannerDB, int version, int oldVersion) {
        recreateTable(scannerDB);
    }

    private void recreateTable(Database scannerDB) {
        try {
            String dropSQL = "DROP TABLE IF EXISTS events";
            scannerDB.execSql(dropSQL);
            onScanStarted(scannerDB);
        } catch (Throwable e) {
            dbHelper.handleError(e);
        }
    }

    public String readColumn(int columnIndex, Cursor cursor) throws Exception {
        String value = null;
        if (columnIndex > -1) {
            value = cursor.getString(columnIndex);
        }
        return value;
    }

    private ContentValues toContentValues(Event2 event) throws Exception {
        ContentValues values = new ContentValues();
        values.put("timestamp", Long.valueOf(event.getTimestamp()));
        values.put("event_type", event.getType());
        String asString = toJsonString(event.getValues());
        values.put("event_values_text", asString);
        return values;
    }

    public String toJsonString(JSONObject values) throws Exception {
        return values.toString();
    }

    private void fillCounts(RunStats.Builder builder) {
        try {
            Database db = dbHelper.getDatabase();
            if (db == null) return;
            long count = db.countRows("events");
            long bytes = db.sumBytes();
            builder.setRowCount(count).setByteCount(bytes);
            dbHelper.release();
        } catch (Throwable ignored) {
        }
    }

    private void fillDiagnostics(RunStats.Builder builder) {
        try {
            Database db = dbHelper.getDatabase();
            if (db == null) return;
            String name = db.getDatabaseName();
            int version = db.getVersion();
            long count = db.countRows("events");
            long bytes = db.sumBytes();
            builder.setDatabaseName(name)
                    .setVersion(version)
                    .setInitialRowCount(count)
                    .setInitialByteCount(bytes);
            dbHelper.release();
        } catch (Throwable ignored) {
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public static class Builder {
        private List<List<String>> typeGroups;
        private int maxCount;
        private long maxBytes;
        private DatabaseProvider helper;
        private Listener listener;

        public static DatabaseProvider getHelper(Builder builder) {
            return builder.helper;
        }

        public static long getMaxBytes(Builder builder) {
            return builder.maxBytes;
        }

        public static List getTypeGroups(Builder builder) {
            return builder.typeGroups;
        }

        public static int getMaxCount(Builder builder) {
            return builder.maxCount;
        }

        public static Listener getListener(Builder builder) {
            return builder.listener;
        }

        public Builder setMaxCount(int maxCount) {
            this.maxCount = maxCount;
            return this;
        }

        public Builder setMaxBytes(long maxBytes) {
            this.maxBytes = maxBytes;
            return this;
        }

        public Builder setTypeGroups(List<List<String>> typeGroups) {
            this.typeGroups = typeGroups;
            return this;
        }

        public Builder setHelper(DatabaseProvider helper) {
            this.helper = helper;
            return this;
        }

        public Builder setListener(Listener listener) {
            this.listener = listener;
            return this;
        }

        public EventStore2 build() {
            return new EventStore2(this);
        }
    }

    public interface Listener {
        void onResult(RunStats stats);
    }
}
