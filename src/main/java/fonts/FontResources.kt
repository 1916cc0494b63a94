package fonts

import com.nortavo.neighborfavor.runner.R

/**
 * The font faces of the Tuxedo font family: regular, medium and bold.
 */
object FontResources {
    val baseFont: Int = R.font.regular
    val secondaryFont: Int = R.font.medium
    val tertiaryFont: Int = R.font.bold
}
