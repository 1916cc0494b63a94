/*
 * Runs database jobs against a DAO that the subclass supplies. Each job returns a caller-supplied
 * default if the connection is closed, the DAO is null or the job yields null. A job can run on
 * the calling thread or on the worker executor. If worker submission or the wait on it fails, the
 * job runs on the calling thread instead. An exception thrown by a job asks the context to disable
 * caching through handleDbError, and a disk-full error takes the path that never clears cached
 * data.
 */
package channel.cache

import dao.DataAccessObject
import app.chat.log.Logger
import app.json.ExecutorProvider
import app.json.submitSafely
import app.sendbird.connection.ConnectionManager
import android.database.sqlite.SQLiteFullException
import android.util.Log
import com.sendbird.android.SendbirdChat
import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import java.util.concurrent.RejectedExecutionException

abstract class BaseDataSource<Dao : DataAccessObject>(
    private val context: ConnectionManager,
    private val dbConnection: DbConnection
) {
    /**
     * Owned by this instance; with workerThread set, the caller blocks in get() until the job
     * finishes here.
     */
    private val worker: ExecutorService = ExecutorProvider.createExecutor("bds-db")

    // The jobs read the context and connection through these, as provided by the subclass.
    abstract fun getContext(): ConnectionManager

    abstract fun getDao(): Dao?

    abstract fun getDbConnection(): DbConnection

    /** Ready once its database connection is open. */
    fun isReady(): Boolean = getDbConnection().isOpened()

    /**
     * A null from call means no result, and the runner then keeps its default value.
     */
    protected fun interface DbJob<Dao, R> {
        fun call(dao: Dao): R?
    }

    /**
     * Synchronized on the instance, so failures from the worker and from calling threads are
     * handled one at a time; the clearing branch runs only when updateCachingEnabled(false)
     * returns true.
     */
    @Synchronized
    private fun handleDbError(t: Throwable, clearCachedData: Boolean) {
        Logger.warnFormatted(
            "++ Changing to useLocalCache=false mode from exception:\n%s",
            *arrayOf<Any>(Log.getStackTraceString(t))
        )
        if (getContext().updateCachingEnabled(false)) {
            Logger.devFormatted("clearCachedData: $clearCachedData")
            if (clearCachedData) {
                val e = SendbirdChat.J(getContext().context)
                Logger.debug("++ clearing cached data finished.")
                Logger.devFormatted("++ clearing cached data error: " + Log.getStackTraceString(e))
            }
        }
    }

    /**
     * Runs on the current thread and catches every Throwable, so callers get a value back rather
     * than an exception; for example, a job returning null with default 0 yields 0.
     */
    private fun <T> executeJob(job: DbJob<Dao, T>, defaultValue: T): T {
        var result = defaultValue
        try {
            Logger.devFormatted("BaseDataSource::run(). db opened: ${getDbConnection().isOpened()}")
            if (!getDbConnection().isOpened()) {
                return result
            }
            getDao()?.let {
                result = job.call(it) ?: return result
            }
            return result
        } catch (e: SQLiteFullException) {
            handleDbError(e, false)
        } catch (e: Throwable) {
            handleDbError(e, true)
        }
        return result
    }

    /**
     * Skips the job entirely, returning defaultValue, when caching is off, there is no current
     * user or the connection is closed.
     */
    private fun <T> addDbJob(defaultValue: T, workerThread: Boolean, job: DbJob<Dao, T>): T {

        var result = defaultValue
        Logger.devFormatted("BaseDataSource::addDbJob(). useCaching: ${getContext().isCachingEnabled}, currentUser: ${getContext().currentUser}, db opened: ${getDbConnection().isOpened()}")
        if (!getContext().isCachingEnabled || getContext().hasNoCurrentUser || !getDbConnection().isOpened()) {
            return result
        }
        if (workerThread) {
            try {
                // A null from submitSafely becomes a RejectedExecutionException, so it lands in
                // the catch below together with any failure of get().
                result = worker.submitSafely(Callable { executeJob(job, result) })?.get()
                    ?: throw RejectedExecutionException("dbWorker is not enabled!")
            } catch (exception: Throwable) {
                Logger.devThrowable(exception)
                result = executeJob(job, result)
            }
        } else {
            result = executeJob(job, result)
        }
        return result
    }

    /**
     * Always runs inline on the caller's thread, through the same caching and user checks.
     */
    protected fun <T> runDbJob(defaultValue: T, job: DbJob<Dao, T>): T {
        return addDbJob(defaultValue, false, job)
    }

    /**
     * Checks only that the connection is open, so the job runs even with caching disabled or no
     * current user.
     */
    protected fun <T> addDbJobForced(defaultValue: T, workerThread: Boolean, job: DbJob<Dao, T>): T {
        var result = defaultValue
        Logger.devFormatted("BaseDataSource::addDbJobForced(). db opened: ${getDbConnection().isOpened()}")

        if (!getDbConnection().isOpened()) {
            return result
        }

        if (workerThread) {
            try {
                result = worker.submitSafely(Callable { executeJob(job, result) })?.get()
                    ?: throw RejectedExecutionException("dbWorker is not enabled!!")
            } catch (exception: Throwable) {
                Logger.devThrowable(exception)
                result = executeJob(job, result)
            }
        } else {
            result = executeJob(job, result)
        }
        return result
    }
}
