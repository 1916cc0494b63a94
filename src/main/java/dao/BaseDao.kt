package dao

import android.content.ContentValues
import android.database.Cursor
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase

/**
 * Base of the cache tables' DAOs: writes go to the writer database, reads to the reader database.
 */
abstract class BaseDao<T>(protected val writer: SQLiteDatabase, protected val reader: SQLiteDatabase) {
    val writableDatabase: SQLiteDatabase
        get() = writer

    val readableDatabase: SQLiteDatabase
        get() = reader

    /** Inserts a row; throws SQLException when it can't (for example on a key conflict). */
    protected fun insert(table: String, values: ContentValues): Long =
        writer.insertOrThrow(table, null, values)

    protected fun update(table: String, values: ContentValues, whereClause: String?, whereArgs: Array<String>?): Long =
        writer.update(table, values, whereClause, whereArgs).toLong()

    protected fun delete(table: String, whereClause: String?, whereArgs: Array<String>?): Int =
        writer.delete(table, whereClause, whereArgs)

    protected fun query(
        table: String,
        columns: Array<String>?,
        selection: String?,
        selectionArgs: Array<String>?,
        orderBy: String?,
        limit: String? = null
    ): Cursor? = reader.query(table, columns, selection, selectionArgs, null, null, orderBy, limit)

    protected fun count(table: String, whereClause: String?, whereArgs: Array<String>?): Int =
        DatabaseUtils.queryNumEntries(reader, table, whereClause, whereArgs).toInt()

    companion object {
        /** "('a','b')": the values quoted and escaped as SQL string literals. */
        fun toInClause(values: Collection<String>): String =
            values.joinToString(separator = ",", prefix = "(", postfix = ")") { DatabaseUtils.sqlEscapeString(it) }
    }

    /** Writes values for SQL. */
    object SqlFormatter {
        fun format(values: Collection<String>): String = toInClause(values)
    }
}
