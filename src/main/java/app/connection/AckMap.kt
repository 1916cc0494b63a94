/*
 * Tracks requests that wait for a server ack, keyed by request id, and finishes each one's
 * callback with success, error or timeout. addPending stores a PendingAck, and the PendingAck's
 * timeout starts as soon as it is built. The ack, error, timeout and socket-disconnect paths each
 * take the entry out with an atomic remove before completing it. So when an ack and a timeout race
 * on the same id, only the one that removes the entry calls the handler. cancelAll instead takes a
 * snapshot, clears the map and then fails every entry in the snapshot.
 */
package app.connection

import app.chat.log.Logger
import app.command2.ReceiveSbCommand
import app.command2.SendbirdCommand
import app.json.ApiResponse
import app.json.SchedulerFactory
import app.json.TimeoutTask
import app.sendbird.connection.ConnectionManager
import com.sendbird.android.exception.SendbirdAckTimeoutException
import com.sendbird.android.exception.SendbirdException
import java.util.concurrent.ConcurrentHashMap

class AckMap(private val context: ConnectionManager) {
    private val pendingAcks: MutableMap<String, PendingAck> = ConcurrentHashMap()

    /**
     * An inner class, so the timeout can reach pendingAcks and the connection's dispatcher
     * executor.
     */
    private inner class PendingAck(val requestId: String, private val handler: ResultCallback<ReceiveSbCommand>, val rawRequest: String, val cancelOnSocketDisconnection: Boolean) {
        // The timeout runs on the dispatcher executor and fails the entry only if it is still in
        // the map. It passes false so that cancelling its own task does not interrupt the thread
        // running it.
        private val timeoutTask = TimeoutTask("am-rh", SchedulerFactory.create(context.dispatcher.executor)) {
            Logger.devFormatted(">> AckMap::onTimeout($requestId)")
            pendingAcks.remove(requestId)?.complete(
                ApiResponse.Failure(
                    SendbirdAckTimeoutException(
                        "ack timeout[$rawRequest]"
                    )
                ),
                false
            )
        }

        init {
            @Suppress("LeakingThis")
            timeoutTask.start()
        }

        // The timeout is cancelled before the handler runs, so the handler is not also reached
        // through the timeout path once this entry has been removed.
        fun complete(result: ApiResponse<ReceiveSbCommand>, mayInterruptIfRunning: Boolean = true) {
            timeoutTask.cancel(mayInterruptIfRunning)
            handler.onResult(result)
        }
    }

    /**
     * Returns true if a [PendingAck] for [requestId] was found, removed and failed.
     * Returns false if no [PendingAck] was found.
     */
    private fun failPending(requestId: String, exceptionMessage: (PendingAck) -> String): Boolean {
        return pendingAcks.remove(requestId)?.let {
            it.complete(
                ApiResponse.Failure(
                    SendbirdAckTimeoutException(
                        exceptionMessage(
                            it
                        )
                    )
                )
            )
            true
        } ?: false
    }

    /**
     * Returns true if the ack has been received and the [PendingAck] was removed.
     * Returns true if the ack has been received without [ReceiveSbCommand.getRequestId] but with [ReceiveSbCommand.getRequestIdInPayload].
     * Returns false if the ack not received or the [PendingAck] was not found even though its request id is present.
     */
    fun onAckReceived(command: ReceiveSbCommand): Boolean {
        Logger.devFormatted(">> AckMap::ackReceived(${command.requestId}), in payload: ${command.requestIdInPayload}")
        // The key is the command's requestId when one is present. Otherwise the payload id is
        // used, but only for commands that need an ack and have a non-empty payload id; any other
        // command returns false at once. For example, requestId null, isAckRequired true and
        // payload id "abc" give the key "abc".
        val key = command.requestId ?: if (command.commandType.isAckRequired && command.requestIdInPayload.isNotEmpty()) {
            command.requestIdInPayload
        } else {
            null
        } ?: return false
        return pendingAcks.remove(key)?.let {
            // A command matched through its payload id gets its request id filled in before it
            // reaches the handler.
            if (command.requestId.isNullOrEmpty()) {
                command.ensureRequestId()
            }
            it.complete(ApiResponse.Success(command))
            true
        } ?: false
    }

    fun addPending(command: SendbirdCommand, responseHandler: ResultCallback<ReceiveSbCommand>) {
        Logger.devFormatted(">> AckMap::add(${command.requestId})")
        // The PendingAck's timeout is already running when the entry goes into the map.
        pendingAcks[command.requestId] = PendingAck(command.requestId, responseHandler, command.payload, command.isCancelOnSocketDisconnection)
    }

    fun cancelAll() {
        Logger.devFormatted(">> AckMap::cancelAll")
        // Handlers run only after the map is cleared, so a handler that adds a new pending ack
        // keeps that new entry.
        val snapshot = pendingAcks.values.toList()
        pendingAcks.clear()
        snapshot.forEach {
            it.complete(
                ApiResponse.Failure(
                    SendbirdAckTimeoutException(
                        "Request[${it.rawRequest}] was interrupted before receiving ack from the server. Maybe the connection was closed."
                    )
                )
            )
        }
    }

    fun onError(requestId: String, e: SendbirdException) {
        Logger.devFormatted(">> AckMap::error($requestId)")
        pendingAcks.remove(requestId)?.complete(ApiResponse.Failure(e))
    }

    fun onSocketDisconnected() {
        Logger.devFormatted(">> AckMap::socketDisconnected")
        // Only entries flagged cancelOnSocketDisconnection are failed. failPending removes each
        // one first, so an entry completed by another thread after the snapshot is skipped.
        pendingAcks.values.toList()
            .filter { it.cancelOnSocketDisconnection }
            .forEach { pending ->
                failPending(pending.requestId) {
                    "Request[${it.rawRequest}] was interrupted before receiving ack from the server. Maybe the connection was closed."
                }
            }
    }
}
