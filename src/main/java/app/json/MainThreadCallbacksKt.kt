/*
 * Wraps a message handler and two listener types so that each callback is forwarded, with its
 * arguments unchanged, to the original object inside that object's runOnMainThread lambda. The
 * wrappers keep no state of their own.
 */
package app.json

import app.handler.MessageHandler
import listener.MessageSendListener
import listener.RequestListener
import app.message2.FileMessage
import com.sendbird.android.exception.SendbirdException

/**
 * Each call is re-posted to the main thread with the same message and error.
 */
internal fun MessageHandler.toHandler(): MessageHandler = MessageHandler { message, e ->
    notifyOnMain(this, message, e)
}
internal fun MessageSendListener.toMainThreadListener() = object : MessageSendListener {
    override fun onSent(message: FileMessage?, e: SendbirdException?) {
        // The qualified this@toMainThreadListener targets the wrapped listener; a plain this would
        // be the anonymous object, which would call back into itself again and again.
        this@toMainThreadListener.runOnMainThread { it.onSent(message, e) }
    }

    override fun onProgress(bytesSent: Int, totalBytesSent: Int, totalBytesToSend: Int) {
        this@toMainThreadListener.runOnMainThread { it.onProgress(bytesSent, totalBytesSent, totalBytesToSend) }
    }
}

internal fun RequestListener.toMainThreadRequestListener() = object : RequestListener {
    override fun onComplete(message: FileMessage?, e: SendbirdException?) {
        this@toMainThreadRequestListener.runOnMainThread { it.onComplete(message, e) }
    }
    override fun onProgress(
        reqId: String?,
        bytesSent: Int,
        totalBytesSent: Int,
        totalBytesToSend: Int
    ) {
        this@toMainThreadRequestListener.runOnMainThread { it.onProgress(reqId, bytesSent, totalBytesSent, totalBytesToSend) }
    }
}
/**
 * Inside the toHandler lambda, this is the original handler, so the original, not the new wrapper,
 * is the one that receives the call.
 */
private fun notifyOnMain(original: MessageHandler, message: FileMessage?, e: SendbirdException?) {
    original.runOnMainThread { it.handle(message, e) }
}
