/*
 * Carries output files from a caller to Camera, which collects outputFiles and captures into each.
 */
package app.camera2

import java.io.File
import kotlinx.coroutines.flow.MutableSharedFlow

class CaptureEvents {
    val outputFiles: MutableSharedFlow<File> = MutableSharedFlow()

    suspend fun emitOutputFile(outputFile: File) {
        outputFiles.emit(outputFile)
    }
}
