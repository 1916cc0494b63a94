/*
 * Wraps a Context so callers can get its app-private internal files directory.
 */
package com.nortavo.neighborfavor.runner.features.credentials.insulation.ui.impl

import android.content.Context
import java.io.File

internal class InsulationFilesDirectory(
  private val context: Context,
) {

  fun filesDirectory(): File = context.filesDir
}
