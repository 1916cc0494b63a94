package channel.cache

import android.database.sqlite.SQLiteDatabase
import app.db.runInTransaction

/** Runs a block of database work in one transaction of the given database. */
internal object ThreadRunner {
    fun <T> run(db: SQLiteDatabase, block: () -> T): T = db.runInTransaction(block)
}
