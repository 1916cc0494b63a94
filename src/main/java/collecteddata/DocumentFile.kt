package collecteddata

import java.io.File

/**
 * A file collected in a document step.
 */
data class DocumentFile(val file: File)
