package font

import androidx.compose.ui.text.font.FontWeight

/**
 * Font weights of the cell texts: titles medium, bodies normal.
 */
object FontWeightValue {
    val titleWeight: FontWeight = FontWeight.Medium
    val bodyWeight: FontWeight = FontWeight.Normal
    val Bold: FontWeight = FontWeight.Bold

    fun defaultWeight(): FontWeight = titleWeight
}
