package fonts

import com.nortavo.neighborfavor.runner.R

/**
 * The font faces of the Tuxedo font family: regular, bold and medium.
 */
object FontResources {
    val baseFont: Int = R.font.regular
    val secondaryFont: Int = R.font.bold
    val tertiaryFont: Int = R.font.medium
}
