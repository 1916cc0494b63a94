/*
 * Turns the completion of a Fused Location Provider task into one result on an RxJava
 * SingleEmitter: true on success, or a LocationConnectionException on cancellation or failure.
 */
package com.nortavo.neighborfavor.runner.services.location

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import rx.SingleEmitter

/**
 * Handles whether the Fused Location Provider successfully connects or not.
 */
class FusedConnectionListener(private val connectionEmitter: SingleEmitter<Boolean>) : OnCompleteListener<Void> {
    override fun onComplete(task: Task<Void?>) {
        // Cancellation is checked first and returns early, so a cancelled task emits only one
        // error.
        if (task.isCanceled) {
            connectionEmitter.onError(LocationConnectionException("Fused Location Provider connection cancelled."))
            return
        }

        if (!task.isSuccessful) {
            // If the task has an exception, it is kept as the error's cause; otherwise the error
            // carries only the message.
            task.exception?.let {
                connectionEmitter.onError(LocationConnectionException("Fused Location Provider failed to connect.", it))
            } ?:
                connectionEmitter.onError(LocationConnectionException("Fused Location Provider failed to connect."))

        } else if (task.isSuccessful) {
            connectionEmitter.onSuccess(true)
        }
    }
}
