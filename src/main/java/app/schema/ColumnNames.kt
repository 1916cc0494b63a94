/*
 * Holds column-name arrays: all table columns, and the serialized-data column alone.
 */
package app.schema

internal object ColumnNames {
    val allColumns = arrayOf("rowid", "synced_range_oldest", "synced_range_latest", "synced_range_prev_done", "serialized_data")
    val serializedColumns = arrayOf("serialized_data")

}
