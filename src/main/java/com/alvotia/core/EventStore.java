/*
 * Persists records of three kinds, fingerprints, pipeline entries and states, chosen by the type
 * codes 1, 2 and 4, in SQL tables reached through a DatabaseProvider, and reads them back as
 * StateRecord objects. Inserts go through insertEvent or insertBatch: both first empty the three
 * tables when the row count reaches 80% of maxSize, then insert (or, for fingerprints, update or
 * insert by id), then turn the outcome into a result code in checkLimits. Reads build SQL with the
 * ...Sql helpers, run it, and parse the cursor by table code in readCursor. Fingerprint rows carry
 * four category flag columns set to 1 on write or nulled by clearType, and a row is deleted once
 * all four are null. As a registered SchemaCallback it creates the tables in onScanStarted and
 * drops and recreates them in the other two callbacks.
 */
package com.alvotia.core;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Stores fingerprint, pipeline and state records in three tables, and rebuilds the schema through
 * the provider's SchemaCallback callbacks.
 */
public class EventStore implements SchemaCallback {

  public static final String FINGERPRINTS_TABLE = "fingerprints";
  public static final String FINGERPRINT_ID_COLUMN = "fingerprint_id";
  public static final String FINGERPRINT_COLUMN = "fingerprint";
  /**
   * Belongs to the pipeline table, not fingerprints; parsePipeline reads it as an int and uses -1
   * when the column is absent.
   */
  public static final String CURRENT_STATE_COLUMN = "current_state";
  /**
   * The four flag columns are picked by getTypeColumn codes 1 to 4; code 3 exists only for these
   * columns, not as a table code.
   */
  private final static String VISIT_EVENT_TYPE_COLUMN = "visit_event_type";
  private final static String PREVIOUS_STATE_TYPE_COLUMN = "previous_state_type";
  private final static String CURRENT_STATE_TYPE_COLUMN = "current_state_type";
  private final static String LAST_VISIT_TYPE_COLUMN = "last_visit_type";
  public static final String PIPELINE_TABLE = "pipeline";
  public static final String PIPELINE_ID_COLUMN = "pipeline_id";
  public static final String PENDING_EVENT_COLUMN = "pending_event";
  public static final String STATES_TABLE = "states";
  public static final String STATE_ID_COLUMN = "state_id";
  public static final String STATE_COLUMN = "state";
  public static final String STATE_ORDER_COLUMN = "state_order";

  /**
   * Never created by this class; resetSchema only drops it alongside the three tables it rebuilds.
   */
  public static final String BUFFER_TABLE = "buffer";

  private final static int DEFAULT_TYPE = 0;
  private final static int ALT_TYPE = 1;

  /**
   * The flag columns are declared BOOLEAN but this class writes only 1 (toContentValues) or NULL
   * (nullifyColumnSql), and selectByTypeSql tests for 1.
   */
  public static final String CREATE_FINGERPRINTS_SQL =
      "CREATE TABLE " + FINGERPRINTS_TABLE + "(" + FINGERPRINT_ID_COLUMN + " TEXT PRIMARY KEY, "
          + FINGERPRINT_COLUMN + " TEXT, " + VISIT_EVENT_TYPE_COLUMN + " BOOLEAN, " +
          PREVIOUS_STATE_TYPE_COLUMN + " BOOLEAN, " + CURRENT_STATE_TYPE_COLUMN + " BOOLEAN, "
          + LAST_VISIT_TYPE_COLUMN + " BOOLEAN);";

  public static final String CREATE_PIPELINE_SQL =
      "CREATE TABLE " + PIPELINE_TABLE + "(" + PIPELINE_ID_COLUMN + " TEXT PRIMARY KEY, "
          + CURRENT_STATE_COLUMN + " INTEGER, " + PENDING_EVENT_COLUMN + " TEXT);";

  /**
   * state_order is TEXT, so selectByOrderSql matches it as a quoted string rather than as a
   * number.
   */
  public static final String CREATE_STATES_SQL =
      "CREATE TABLE " + STATES_TABLE + "(" + STATE_ID_COLUMN + " TEXT PRIMARY KEY, "
          + STATE_COLUMN + " TEXT, " + STATE_ORDER_COLUMN + " TEXT);";

  public static final String DROP_FINGERPRINTS_SQL = "DROP TABLE IF EXISTS " + FINGERPRINTS_TABLE;
  public static final String DROP_PIPELINE_SQL = "DROP TABLE IF EXISTS " + PIPELINE_TABLE;
  public static final String DROP_STATES_SQL = "DROP TABLE IF EXISTS " + STATES_TABLE;
  public static final String DROP_BUFFER_SQL = "DROP TABLE IF EXISTS " + BUFFER_TABLE;

  /**
   * Row-only deletes used by clearAllRows and deleteSqlForType; unlike the DROP statements they
   * leave the tables in place.
   */
  public static final String DELETE_FINGERPRINTS_SQL = "DELETE FROM " + FINGERPRINTS_TABLE + ";";
  public static final String DELETE_PIPELINE_SQL = "DELETE FROM " + PIPELINE_TABLE + ";";
  public static final String DELETE_STATES_SQL = "DELETE FROM " + STATES_TABLE + ";";

  private static final String LOG_TAG = Logger3.tagFor(EventStore.class);
  /**
   * Per-table quotas compared in checkLimits after each insert; reaching one yields code 2, 3 or 6
   * but deletes nothing.
   */
  private final int visitMinCount;
  private final int pipelineMinCount;
  private final int stateMinCount;
  /**
   * Absolute row ceiling: reaching it after an insert clears all rows (code 1), and 80% of it is
   * the pre-insert clearing threshold used by isFull.
   */
  private final long maxSize;
  private final DatabaseProvider databaseProvider;

  /**
   * Copies every value from the builder without checks, so unset limits stay 0; addListener
   * registers this instance so the provider delivers the schema callbacks, and a null provider
   * makes it throw NullPointerException.
   */
  public EventStore(Builder builder) {
    AppContext.init(Builder.getContext(builder));
    this.visitMinCount = Builder.getVisitMinCount(builder);
    this.pipelineMinCount = Builder.getPipelineMinCount(builder);
    this.stateMinCount = Builder.getStateMinCount(builder);
    this.maxSize = Builder.getMaxSize(builder);
    this.databaseProvider = Builder.getDatabaseProvider(builder);
    databaseProvider.addListener(this);
  }

  // Table types: 1 = fingerprints, 2 = pipeline, 4 = states.
  public static String getTableName(int type) {
    switch (type) {
      case 1:
        return FINGERPRINTS_TABLE;
      case 2:
        return PIPELINE_TABLE;
      case 4:
        return STATES_TABLE;
      default:
        return null;
    }
  }

  /**
   * Maps a category code 1 to 4 to its fingerprint flag column; any other code yields null, which
   * String.format writes into nullifyColumnSql and selectByTypeSql as the text null.
   */
  private String getTypeColumn(int type) {
    switch (type) {
      case 1:
        return VISIT_EVENT_TYPE_COLUMN;
      case 2:
        return PREVIOUS_STATE_TYPE_COLUMN;
      case 3:
        return CURRENT_STATE_TYPE_COLUMN;
      case 4:
        return LAST_VISIT_TYPE_COLUMN;
      default:
        return null;
    }
  }

  /**
   * Returned as Object but only ever a String or null; String.format renders it into the WHERE
   * clause of selectByColumnSql and selectInSql.
   */
  private Object getIdColumn(int type) {
    switch (type) {
      case 1:
        return FINGERPRINT_ID_COLUMN;
      case 2:
        return PIPELINE_ID_COLUMN;
      case 4:
        return STATE_ID_COLUMN;
      default:
        return null;
    }
  }

  /**
   * Clears one category from every fingerprint row at once; type 2 gives UPDATE fingerprints SET
   * previous_state_type = NULL;. Rows are not removed here; deleteEmptyFingerprintsSql does that
   * afterwards.
   */
  public String nullifyColumnSql(int type) {
    final String sql = String.format("UPDATE " + FINGERPRINTS_TABLE +
        " SET %s = NULL;", getTypeColumn(type));
    return sql;
  }

  /**
   * Only the states table (code 4) has an order column; for other codes the column renders as null
   * in selectByOrderSql.
   */
  private Object getOrderColumn(final int type) {
    switch (type) {
      case 4:
        return STATE_ORDER_COLUMN;
      default:
        return null;
    }
  }

  // Doubles embedded quotes so a value cannot break out of its quoted literal.
  private static String escapeQuotes(String value) {
    return value == null ? null : value.replace("\"", "\"\"");
  }

  /**
   * Example: type 4 and value 3 give SELECT * FROM states WHERE state_order="3";, so the value is
   * compared as quoted text.
   */
  public String selectByOrderSql(final int type, String value) {
    String sql = String.format("SELECT * FROM %s WHERE %s=\"" + escapeQuotes(value) + "\";",
        getTableName(type), getOrderColumn(type));
    return sql;
  }

  /**
   * Lists fingerprint rows whose flag for the given category is 1; rows whose flag was nulled by
   * clearType are left out.
   */
  public String selectByTypeSql(int type) {
    final String sql = String.format("SELECT * FROM " + FINGERPRINTS_TABLE + " WHERE %s=1;",
        getTypeColumn(type));
    return sql;
  }

  /**
   * Removes fingerprint rows that no longer belong to any category; clearType runs it after
   * nullifyColumnSql, so a row still held by another flag survives.
   */
  public String deleteEmptyFingerprintsSql() {
    final String sql = "DELETE FROM " + FINGERPRINTS_TABLE + " WHERE (" + VISIT_EVENT_TYPE_COLUMN
        + " IS NULL) AND (" + PREVIOUS_STATE_TYPE_COLUMN + " IS NULL)"
        + " AND (" + CURRENT_STATE_TYPE_COLUMN + " IS NULL) AND (" + LAST_VISIT_TYPE_COLUMN
        + " IS NULL);";
    return sql;
  }

  /**
   * Looks rows up by primary key; type 1 and id x"y give SELECT * FROM fingerprints WHERE
   * fingerprint_id="x""y";.
   */
  public String selectByColumnSql(int type, String value) {
    final String sql = String.format("SELECT * FROM %s WHERE %s=\"" + escapeQuotes(value)
        + "\";", getTableName(type), getIdColumn(type));
    return sql;
  }

  /**
   * Builds a quoted, comma-separated id list with no comma after the last element: type 2 with ids
   * p1 and p2 gives SELECT * FROM pipeline WHERE pipeline_id IN ("p1","p2");. An empty list leaves
   * nothing between the parentheses of IN ().
   */
  public String selectInSql(int type, List<String> ids) {
    final StringBuilder sb = new StringBuilder();
    String id;
    for (int i = 0; i < ids.size(); i++) {
      id = ids.get(i);
      sb.append("\"");
      sb.append(escapeQuotes(id));
      sb.append("\"");
      if (i != (ids.size() - 1)) {
        sb.append(",");
      }
    }
    final String sql = String.format(
        "SELECT * FROM %s WHERE %s IN (" + sb.toString() + ");",
        getTableName(type), getIdColumn(type));
    return sql;
  }

  /**
   * Yields one row whose first column is 1 when the id exists and 0 otherwise; upsertFingerprint
   * reads it with getInt(0).
   */
  public String selectExistsSql(String id) {
    final String sql = String.format("SELECT EXISTS (SELECT * FROM " + FINGERPRINTS_TABLE +
        " WHERE %s=\"" + escapeQuotes(id) + "\");", FINGERPRINT_ID_COLUMN);
    return sql;
  }

  /**
   * Unknown codes return null, which deleteByType passes to execSql unchanged.
   */
  public String deleteSqlForType(int type) {
    switch (type) {
      case 1:
        return DELETE_FINGERPRINTS_SQL;
      case 2:
        return DELETE_PIPELINE_SQL;
      case 4:
        return DELETE_STATES_SQL;
      default:
        return null;
    }
  }

  /**
   * Clears all three tables first when the count is at 80% of maxSize. Fingerprints (type 1) are
   * upserted by id, so a repeated id merges its category flags into one row, while other types are
   * plain inserts. The boolean outcome becomes a code through checkLimits.
   */
  public synchronized int insertEvent(final StateRecord stateRecord) {
    if (isFull()) {
      clearAllRows();
    }
    boolean result;
    if (stateRecord.getType() != 1) {
      result = insertRow(stateRecord);
    } else {
      result = saveRow(stateRecord);
    }
    return checkLimits(result, stateRecord.getType());
  }

  /**
   * Same flow as insertEvent, but the type argument, not each record's type, chooses between the
   * transactional insert and the upsert path and is passed to checkLimits; in insertBatchRows each
   * record's own type still chooses its table.
   */
  public synchronized int insertBatch(final int type, final List<StateRecord> stateRecords) {
    if (isFull()) {
      clearAllRows();
    }
    boolean result;
    if (type != 1) {
      result = insertBatchRows(stateRecords);
    } else {
      result = upsertAll(stateRecords);
    }
    return checkLimits(result, type);
  }

  /**
   * Returns fingerprint records flagged for the category in type (1 to 4); parsing always uses
   * table code 1 because the query reads the fingerprints table whatever the category.
   */
  public synchronized List<StateRecord> getUnprocessedEvents(int type) {
    final Cursor cursor = queryByEventType(type);
    return readCursor(1, cursor);
  }

  /**
   * Reads a whole table by table code; readCursor returns null for any code other than 1, 2 and 4.
   */
  public synchronized List<StateRecord> getVisitEvents(int type) {
    final Cursor cursor = queryTable(type);
    return readCursor(type, cursor);
  }

  /**
   * Queries through selectByOrderSql, matching the value against the order column, which only the
   * states table (code 4) has.
   */
  public synchronized List<StateRecord> findByColumn(int table, final String value) {
    final Cursor cursor = queryRowsByValue(table, value);
    return readCursor(table, cursor);
  }

  /**
   * Matches the value against the table's id column and returns the first parsed record, or null
   * when nothing matched or the query or the parse failed.
   */
  public synchronized StateRecord findFirstByValue(int table, final String value) {
    final Cursor cursor = queryRowsByColumn(table, value);
    List<StateRecord> records = readCursor(table, cursor);
    if (records != null && !records.isEmpty()) {
      return records.get(0);
    }
    return null;
  }

  public synchronized List<StateRecord> findByIds(int table, final List<String> ids) {
    final Cursor cursor = queryByIds(table, ids);
    return readCursor(table, cursor);
  }

  /**
   * Returns the provider's total row count, or -1 when no database is available or the call
   * throws; against a non-negative limit, -1 counts as below it.
   */
  public long getCount() {
    try {
      final Database db = databaseProvider.getDatabase();
      if (db != null) {
        long count = db.getRowCount();
        databaseProvider.release();
        return count;
      }
    } catch (Throwable throwable) {
      databaseProvider.handleError(throwable);
    }
    return -1;
  }

  /**
   * Deletes every row of one table but keeps the table; release is called even when no database
   * was returned.
   */
  public synchronized void deleteByType(int type) {
    try {
      String sql = deleteSqlForType(type);
      final Database db = databaseProvider.getDatabase();
      if (db != null) {
        db.execSql(sql);
      }
      databaseProvider.release();
    } catch (Throwable throwable) {
      databaseProvider.handleError(throwable);
    }
  }

  /**
   * The two statements must run in this order: nullify the category flag in all fingerprint rows,
   * then delete rows whose four flags are all null. Example: a row flagged for categories 1 and 3
   * survives clearType(1) with only flag 3 set, while a row flagged only for 1 is deleted.
   */
  public synchronized void clearType(int requestType) {
    final String nullifySql = nullifyColumnSql(requestType);
    final String deleteSql = deleteEmptyFingerprintsSql();
    final Database db = databaseProvider.getDatabase();
    if (db != null) {
      try {
        db.execSql(nullifySql);
        db.execSql(deleteSql);
        databaseProvider.release();
      } catch (Throwable throwable) {
        databaseProvider.handleError(throwable);
      }
    }
  }

  /**
   * Wrapper around clearAllRows that checkLimits calls when maxSize is reached.
   */
  public synchronized void resetRows() {
    try {
      clearAllRows();
    } catch (Throwable throwable) {
      databaseProvider.handleError(throwable);
    }
  }

  @Override
  public synchronized void onScanStarted(Database db) {
    try {
      db.execSql(CREATE_FINGERPRINTS_SQL);
      db.execSql(CREATE_PIPELINE_SQL);
      db.execSql(CREATE_STATES_SQL);
    } catch (Throwable throwable) {
      databaseProvider.handleError(throwable);
    }
  }

  @Override
  public void onScanProgress(Database scanner, int numerator, int denominator) {
    resetSchema(scanner);
  }

  @Override
  public void onScanFinished(Database scanner, int currentVersion, int updateVersion) {
    resetSchema(scanner);
  }

  /**
   * The query helpers share one shape: get the database, run the query, release the provider,
   * return the cursor. They return null when no database is available or the query throws, and
   * readCursor turns a null cursor into a null list.
   */
  private Cursor queryTable(int type) {
    try {
      final Database db = databaseProvider.getDatabase();
      if (db != null) {
        final Cursor cursor = db.queryTable(getTableName(type));
        databaseProvider.release();
        return cursor;
      }
    } catch (Throwable throwable) {
      databaseProvider.handleError(throwable);
    }
    return null;
  }

  private Cursor queryByIds(int type, List<String> ids) {
    try {
      final Database db = databaseProvider.getDatabase();
      if (db != null) {
        final Cursor cursor = db.rawQuery(selectInSql(type, ids));
        databaseProvider.release();
        return cursor;
      }
    } catch (Throwable throwable) {
      databaseProvider.handleError(throwable);
    }
    return null;
  }

  private Cursor queryByEventType(final int type) {
    try {
      final Database db = databaseProvider.getDatabase();
      if (db != null) {
        final Cursor cursor = db.rawQuery(selectByTypeSql(type));
        databaseProvider.release();
        return cursor;
      }
    } catch (Throwable throwable) {
      databaseProvider.handleError(throwable);
    }
    return null;
  }

  private Cursor queryRowsByColumn(int type, final String value) {
    try {
      final Database db = databaseProvider.getDatabase();
      if (db != null) {
        final String sql = selectByColumnSql(type, value);
        final Cursor cursor = db.rawQuery(sql);
        databaseProvider.release();
        return cursor;
      }
    } catch (Throwable throwable) {
      databaseProvider.handleError(throwable);
    }
    return null;
  }

  private Cursor queryRowsByValue(int type, final String value) {
    try {
      final Database db = databaseProvider.getDatabase();
      if (db != null) {
        final String sql = selectByOrderSql(type, value);
        if (sql != null) {
          final Cursor cursor = db.rawQuery(sql);
          databaseProvider.release();
          return cursor;
        }
      }
    } catch (Throwable throwable) {
      databaseProvider.handleError(throwable);
    }
    return null;
  }

  /**
   * Dispatches to a parser by table code and closes a non-null cursor in finally. A parse
   * exception, such as invalid JSON in one row, goes to handleError and the whole list is dropped:
   * the method returns null, not the rows read so far.
   */
  private List<StateRecord> readCursor(int type, Cursor cursor) {
    if (cursor != null) {
      try {
        switch (type) {
          case 1:
            return parseFingerprints(cursor);
          case 2:
            return parsePipeline(cursor);
          case 4:
            return parseStates(cursor);
          default:
        }
      } catch (Throwable throwable) {
        databaseProvider.handleError(throwable);
      } finally {
        cursor.close();
      }
    } else {
      if (cursor != null) {
        cursor.close();
      }
    }
    return null;
  }

  /**
   * Only id and fingerprint JSON are read back; the category flags are not copied into the
   * records, and type is fixed at 1. A missing column (index -1) yields a null field instead of
   * throwing.
   */
  private List<StateRecord> parseFingerprints(Cursor cursor) throws Exception {
    List<StateRecord> events = new ArrayList<>();
    String id;
    String fingerprintJson;
    JSONObject fingerprint;
    int idI = cursor.getColumnIndex(FINGERPRINT_ID_COLUMN);
    int fingerprintI = cursor.getColumnIndex(FINGERPRINT_COLUMN);
    while (cursor.moveToNext()) {
      id = idI > -1 ? cursor.getString(idI) : null;
      fingerprintJson = readString(fingerprintI, cursor);
      fingerprint = null;
      if (fingerprintJson != null) {
        fingerprint = new JSONObject(fingerprintJson);
      }
      events.add(
          new StateRecord.Builder()
              .setId(id)
              .setFingerprint(fingerprint)
              .setType(1)
              .build()
      );
    }

    return events;
  }

  /**
   * A missing current_state column gives state -1, and a missing pending_event column gives a null
   * pendingEvent.
   */
  private List<StateRecord> parsePipeline(Cursor cursor) throws Exception {
    List<StateRecord> events = new ArrayList<>();
    String id;
    int state;
    String pendingEventJson;
    JSONObject pendingEvent;
    int idI = cursor.getColumnIndex(PIPELINE_ID_COLUMN);
    int stateI = cursor.getColumnIndex(CURRENT_STATE_COLUMN);
    int pendingEventI = cursor.getColumnIndex(PENDING_EVENT_COLUMN);
    while (cursor.moveToNext()) {
      id = idI > -1 ? cursor.getString(idI) : null;
      state = stateI > -1 ? cursor.getInt(stateI) : -1;
      pendingEventJson = readString(pendingEventI, cursor);
      pendingEvent = null;
      if (pendingEventJson != null) {
        pendingEvent = new JSONObject(pendingEventJson);
      }
      events.add(new StateRecord.Builder()
          .setId(id)
          .setType(2)
          .setCurrentState(state)
          .setPendingEvent(pendingEvent)
          .build());
    }

    return events;
  }

  /**
   * order is read back as the stored text, and records get type 4 so toContentValues writes them
   * back to the states table.
   */
  private List<StateRecord> parseStates(Cursor cursor) throws Exception {
    List<StateRecord> states = new ArrayList<>();
    String id;
    String stateJson;
    String order;
    JSONObject state;
    int idI = cursor.getColumnIndex(STATE_ID_COLUMN);
    int stateI = cursor.getColumnIndex(STATE_COLUMN);
    int orderI = cursor.getColumnIndex(STATE_ORDER_COLUMN);
    while (cursor.moveToNext()) {
      id = idI > -1 ? cursor.getString(idI) : null;
      stateJson = readString(stateI, cursor);
      order = orderI > -1 ? cursor.getString(orderI) : null;
      state = null;
      if (stateJson != null) {
        state = new JSONObject(stateJson);
      }
      states.add(
          new StateRecord.Builder()
              .setId(id)
              .setState(state)
              .setOrder(order)
              .setType(4)
              .build()
      );
    }

    return states;
  }

  /**
   * Inserts into the table named by the record's type; only a response above 0 counts as success,
   * so a response of 0 or below, an exception or a missing database returns false.
   */
  private boolean insertRow(StateRecord stateRecord) {
    long response;
    final Database db = databaseProvider.getDatabase();
    if (db != null) {
      try {
        final ContentValues values = toContentValues(stateRecord);
        response = db.insert(getTableName(stateRecord.getType()), values);
        databaseProvider.release();
      } catch (Throwable throwable) {
        databaseProvider.handleError(throwable);
        return false;
      }
      return response > 0;
    }
    return false;
  }

  /**
   * Fingerprint counterpart of insertRow: upsertFingerprint decides between update and insert, and
   * its -1 for a missing EXISTS row counts as failure.
   */
  private boolean saveRow(StateRecord row) {
    long result;
    final Database db = databaseProvider.getDatabase();
    if (db != null) {
      try {
        result = upsertFingerprint(db, row);
        databaseProvider.release();
      } catch (Throwable throwable) {
        databaseProvider.handleError(throwable);
        return false;
      }
      return result > 0;
    }
    return false;
  }

  /**
   * Inserts every record in one transaction. A failed insert only clears success and the loop goes
   * on, so the transaction is still marked successful; an exception skips
   * setTransactionSuccessful. endTransaction and release run in finally either way.
   */
  private boolean insertBatchRows(List<StateRecord> batch) {
    final Database db = databaseProvider.getDatabase();
    if (db == null) return false;
    db.beginTransaction();
    long result;
    boolean success = true;
    try {
      for (StateRecord stateRecord : batch) {
        final ContentValues values = toContentValues(stateRecord);
        result = db.insert(getTableName(stateRecord.getType()), values);
        success &= result > 0;
      }
      db.setTransactionSuccessful();
    } catch (Throwable throwable) {
      success = false;
      databaseProvider.handleError(throwable);
    } finally {
      db.endTransaction();
      databaseProvider.release();
    }
    return success;
  }

  /**
   * Same transaction pattern as insertBatchRows, except that each record is upserted into the
   * fingerprints table whatever its own type.
   */
  private boolean upsertAll(List<StateRecord> batch) {
    final Database db = databaseProvider.getDatabase();
    if (db == null) return false;
    db.beginTransaction();
    long result;
    boolean success = true;
    try {
      for (StateRecord stateRecord : batch) {
        result = upsertFingerprint(db, stateRecord);
        success &= result > 0;
      }
      db.setTransactionSuccessful();
    } catch (Throwable throwable) {
      success = false;
      databaseProvider.handleError(throwable);
    } finally {
      db.endTransaction();
      databaseProvider.release();
    }
    return success;
  }

  /**
   * Drops all four tables, buffer included, then recreates three through onScanStarted; a failing
   * DROP skips the remaining drops and the recreation.
   */
  private void resetSchema(Database db) {
    try {
      db.execSql(DROP_FINGERPRINTS_SQL);
      db.execSql(DROP_PIPELINE_SQL);
      db.execSql(DROP_STATES_SQL);
      db.execSql(DROP_BUFFER_SQL);
      onScanStarted(db);
    } catch (Throwable throwable) {
      databaseProvider.handleError(throwable);
    }
  }

  /**
   * release sits after the try, so it runs whether a statement failed or no database was returned.
   */
  private void clearAllRows() {
    final Database db = databaseProvider.getDatabase();
    try {
      if (db != null) {
        db.execSql(DELETE_FINGERPRINTS_SQL);
        db.execSql(DELETE_PIPELINE_SQL);
        db.execSql(DELETE_STATES_SQL);
      }
    } catch (Throwable throwable) {
      databaseProvider.handleError(throwable);
    }
    databaseProvider.release();
  }

  /**
   * Passes the given string, which checkLimits supplies as a bare table name, to countRows; the -1
   * returned on a missing database or an error makes a check against a non-negative quota false.
   */
  private long countBySql(String sql) {
    try {
      final Database db = databaseProvider.getDatabase();
      if (db != null) {
        long count = db.countRows(sql);
        databaseProvider.release();
        return count;
      }
    } catch (Throwable throwable) {
      databaseProvider.handleError(throwable);
    }
    return -1;
  }

  /**
   * Maps a record to column values by its type; a type other than 1, 2 or 4 yields empty values.
   * For fingerprints only the flag column chosen by getStateType is set to 1, so an update through
   * upsertFingerprint leaves the other flags unchanged. An exception, including one from
   * toJsonString on a null JSONObject, goes to handleError and null is returned.
   */
  private ContentValues toContentValues(StateRecord stateRecord) {
    final ContentValues values = new ContentValues();
    try {
      switch (stateRecord.getType()) {
        case 1:
          values.put(FINGERPRINT_ID_COLUMN, stateRecord.getId());
          values.put(FINGERPRINT_COLUMN, toJsonString(stateRecord.getFingerprint()));
          values.put(getTypeColumn(stateRecord.getStateType()), 1);
          break;
        case 2:
          values.put(PIPELINE_ID_COLUMN, stateRecord.getId());
          values.put(CURRENT_STATE_COLUMN, stateRecord.getCurrentState());
          values.put(PENDING_EVENT_COLUMN, toJsonString(stateRecord.getPendingEvent()));
          break;
        case 4:
          values.put(STATE_ID_COLUMN, stateRecord.getId());
          values.put(STATE_COLUMN, toJsonString(stateRecord.getState()));
          values.put(STATE_ORDER_COLUMN, stateRecord.getOrder());
          break;
      }
    } catch (Throwable throwable) {
      databaseProvider.handleError(throwable);
      return null;
    }
    return values;
  }

  /**
   * Calls toString without a null check, so a null argument throws NullPointerException, which
   * toContentValues catches.
   */
  public String toJsonString(JSONObject json) throws Exception {
    return json.toString();
  }

  // Updates the fingerprint row when its id already exists, inserts it otherwise.
  private long upsertFingerprint(Database db, StateRecord stateRecord) {
    long result;
    final ContentValues values = toContentValues(stateRecord);
    Cursor cursor = null;
    try {
      // Checks existence before writing. The update binds the id as a parameter instead of quoting
      // it. The cursor is closed in finally even if update or insert throws, and that exception
      // propagates to saveRow or upsertAll.
      cursor = db.rawQuery(selectExistsSql(stateRecord.getId()));
      if (cursor != null && cursor.moveToFirst()) {
        final int exists = cursor.getInt(0);
        if (exists > 0) {
          result = db.update(FINGERPRINTS_TABLE, values, FINGERPRINT_ID_COLUMN + "=?",
              new String[] { stateRecord.getId() });
        } else {
          result = db.insert(FINGERPRINTS_TABLE, values);
        }
      } else {
        result = -1;
      }
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
    return result;
  }

  // Result codes: 5 insert failed, 1 database full (rows cleared), 2/3/6 table quota
  // reached for fingerprints/pipeline/states, 0 otherwise.
  private int checkLimits(boolean inserted, int type) {
    // Order matters: a failed insert returns 5 at once, before any count is taken; the maxSize
    // check runs next and clears all rows, so quota codes are reported only while the total stays
    // below maxSize. Example: maxSize 1000 and a count of 1000 after the insert give 1, after all
    // rows are deleted.
    if (!inserted) return 5;
    if (getCount() >= maxSize) {
      resetRows();
      return 1;
    }
    // Each quota counts as reached when the count from countBySql is at least the quota, so a
    // quota of 0 is reached whenever the count succeeds.
    if (type == 1 && countBySql(getTableName(type)) >= visitMinCount) {
      return 2;
    }
    if (type == 2 && countBySql(getTableName(type)) >= pipelineMinCount) {
      return 3;
    }
    if (type == 4 && countBySql(getTableName(type)) >= stateMinCount) {
      return 6;
    }
    return 0;
  }

  private boolean isFull() {
    // With maxSize 0 the limit is 0, so every successful count makes each insert clear all rows
    // first.
    return getCount() >= getBufferLimit();
  }

  // Rows are cleared before an insert once 80% of the maximum size is reached.
  private long getBufferLimit() {
    // The cast truncates: maxSize 1000 gives 800, and maxSize 1001 gives 800 too (800.8 cut to
    // 800).
    return (long) (maxSize * 0.8);
  }

  /**
   * Returns null for a missing column (index -1) instead of throwing; the three parsers use it for
   * their JSON columns.
   */
  public String readString(int cursorColumn, Cursor cursor) throws Exception {
    return cursorColumn > -1 ? cursor.getString(cursorColumn) : null;
  }

  /**
   * Fields stay null or 0 until set; build hands the builder to the constructor, which reads them
   * through the static getters.
   */
  public static class Builder {
    private Context context;
    private DatabaseProvider databaseProvider;
    private int visitMinCount;
    private int pipelineMinCount;
    private int stateMinCount;
    private long maxSize;

    public static int getStateMinCount(Builder builder) {
      return builder.stateMinCount;
    }

    public static int getPipelineMinCount(Builder builder) {
      return builder.pipelineMinCount;
    }

    public static Context getContext(Builder builder) {
      return builder.context;
    }

    public static DatabaseProvider getDatabaseProvider(Builder builder) {
      return builder.databaseProvider;
    }

    public static int getVisitMinCount(Builder builder) {
      return builder.visitMinCount;
    }

    public static long getMaxSize(Builder builder) {
      return builder.maxSize;
    }

    public Builder setStateMinCount(int stateMinCount) {
      this.stateMinCount = stateMinCount;
      return this;
    }

    public Builder setMaxSize(long maxSize) {
      this.maxSize = maxSize;
      return this;
    }

    public Builder setPipelineMinCount(int pipelineMinCount) {
      this.pipelineMinCount = pipelineMinCount;
      return this;
    }

    public Builder setVisitMinCount(int visitMinCount) {
      this.visitMinCount = visitMinCount;
      return this;
    }

    public Builder setDatabaseProvider(DatabaseProvider databaseProvider) {
      this.databaseProvider = databaseProvider;
      return this;
    }

    public Builder setContext(Context context) {
      this.context = context;
      return this;
    }

    /**
     * A database provider must be set before this call, since the constructor registers with it.
     */
    public EventStore build() {
      return new EventStore(this);
    }
  }
}
