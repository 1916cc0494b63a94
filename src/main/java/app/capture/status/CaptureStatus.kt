/*
 * Snapshots a native context status's message and code when constructed.
 */
package app.capture.status

import com.belritra.datacapture.core.internal.sdk.common.NativeContextStatus

class CaptureStatus(status: NativeContextStatus) {
    val message: String = status.message
    val code: Int = status.code

}
