package com.nortavo.neighborfavor.runner.tools.androidAuto

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import androidx.core.content.ContextCompat
import logging.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.withContext
import app.flow.CoroutineLauncher
import app.flow.FlowHelpers

/**
 * Tool to detect if Android Auto is currently being used
 *
 * Android Auto has multiple states of connection -- it is possible to detect if connection is available, but currently
 * disconnected, or if it is actively being used.
 *
 * This specific utility only detects if Android Auto is actively being used, by listening to the [ACTION_CAR_CONNECTION_UPDATED] broadcast.
 * It is not engineered for a way to detect if the user could possibly connect, but is currently disconnected.
 */
class AndroidAutoConnectionDetector(private val context: Context, val scope: CoroutineScope) {
    /**
     * Readers see NotConnected until the first provider query sends a state.
     */
    val androidAutoConnectionStatus: StateFlow<ConnectionState2> =
        FlowHelpers.stateIn(carConnectionStatus(), scope, initialValue = ConnectionState2.NotConnected)

    private fun carConnectionStatus(): Flow<ConnectionState2> = callbackFlow {

        // Defining our BroadcastReceiver and connecting up the Coroutine state
        val br: BroadcastReceiver = object : BroadcastReceiver() {
            // The intent's contents are ignored. Each broadcast only triggers a fresh read of the
            // provider, which holds the current state.
            override fun onReceive(context: Context, intent: Intent) {
                with(CoroutineLauncher) {
                    // onReceive runs on the main thread, so the blocking provider query runs as a
                    // separate task instead of here. Its result goes to this callbackFlow's
                    // channel.
                    scope.launchTask {
                        withContext(Dispatchers.IO) {
                            this@callbackFlow.queryForState()
                        }
                    }
                }
            }
        }
        // On Android 13 and later the exported flag is passed explicitly. The receiver must be
        // exported because the update broadcast comes from the car host, which is another app.
        // Registering before the first query means a change that happens during that query still
        // triggers another read.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.registerReceiver(
                context,
                br,
                IntentFilter(ACTION_CAR_CONNECTION_UPDATED),
                ContextCompat.RECEIVER_EXPORTED,
            )
        } else {
            context.registerReceiver(br, IntentFilter(ACTION_CAR_CONNECTION_UPDATED))
        }

        // Querying for the current status of THIS device and emitting that to our Flow object to kick things off
        queryForState()

        // Defining our "OnDestroy" function.
        awaitClose { context.unregisterReceiver(br) }
    }

    /**
     * Each call sends a state, and every failure path sends NotConnected. trySend does not
     * suspend, so a result that arrives after the flow has closed is dropped.
     */
    private suspend fun ProducerScope<ConnectionState2>.queryForState() {
        withContext(Dispatchers.IO) {
            try {
                val cursor = context.contentResolver.query(
                    PROJECTION_HOST_URI,
                    arrayOf(CAR_CONNECTION_STATE),
                    null,
                    null,
                )

                // If the car connection cursor is null or the car connection request fails, the connection cannot be checked so
                // assume the car is disconnected instead
                if (cursor == null) {
                    Logger.warn("Null response from content provider when checking connection to the car, treating as disconnected")
                    trySend(ConnectionState2.NotConnected)
                    return@withContext
                }

                // use closes the cursor on every exit, including the early returns below, which
                // leave the whole query.
                cursor.use {
                    val index: Int = it.getColumnIndex(CAR_CONNECTION_STATE)
                    if (index < 0) {
                        Logger.warn("Connection to car response is missing the connection type, treating as disconnected")
                        trySend(ConnectionState2.NotConnected)
                        return@withContext
                    }
                    // If there is no car connection, the cursor will be empty
                    if (!it.moveToNext()) {
                        Logger.warn("Connection to car response is empty, treating as disconnected")
                        trySend(ConnectionState2.NotConnected)
                        return@withContext
                    }

                    // Only 0 means not connected. Every other value is reported as Connected.
                    val connectionType = it.getInt(index)
                    if (connectionType == CONNECTION_TYPE_NOT_CONNECTED) {
                        Logger.warn("Android Auto disconnected")
                        trySend(ConnectionState2.NotConnected)
                    } else {
                        Logger.warn("Android Auto connected")
                        trySend(ConnectionState2.Connected)
                    }
                }
            } catch (e: Exception) {
                Logger.error(e, TAG)
                // On any exception while checking if android auto is connected, just assume it is not to avoid crashing
                trySend(ConnectionState2.NotConnected)
            }
        }
    }

    private companion object {
        const val TAG = "AndroidAutoConnectionDetector"
        /**
         * The authority of androidx's Content Provider that responds to connection requests
         */
        private const val CAR_CONNECTION_AUTHORITY = "androidx.car.app.connection"

        private val PROJECTION_HOST_URI: Uri =
            Uri.Builder().scheme("content").authority(CAR_CONNECTION_AUTHORITY).build()

        /**
         * Broadcast action sent when the car connection changes.
         */
        const val ACTION_CAR_CONNECTION_UPDATED: String =
            "androidx.car.app.connection.action.CAR_CONNECTION_UPDATED"

        /**
         * The key for the type of connection to a car.
         */
        const val CAR_CONNECTION_STATE: String = "CarConnectionState"

        /**
         * The car is not connected.
         */
        const val CONNECTION_TYPE_NOT_CONNECTED: Int = 0
    }
}
