package app.db

import android.database.sqlite.SQLiteDatabase

/** Runs [block] in a transaction of this database, committed when the block returns. */
fun <T> SQLiteDatabase.runInTransaction(block: () -> T): T {
    beginTransaction()
    try {
        val result = block()
        setTransactionSuccessful()
        return result
    } finally {
        endTransaction()
    }
}
