/*
 * Builds the app's text styles from one shared font family and the current theme text colour, and
 * bundles them into a Typography value. Each private style is a composable getter, so a new
 * TextStyle is created on every read and picks up AppTheme.colors.text from the composition at
 * that moment. Each style is passed through resolve before use. The public typography getter reads
 * all twelve styles in turn, so it must also be called from composable code.
 */
package theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import text.resolve

/**
 * Created once when the file loads and shared by every style except antonTitle. Compose picks the
 * font whose weight matches the style, so FontWeight.Bold selects R.font.bold.
 */
private val fontFamily = FontFamily(
    Font(resId = R.font.regular, weight = FontWeight.Normal),
    Font(resId = R.font.medium, weight = FontWeight.Medium),
    Font(resId = R.font.bold, weight = FontWeight.Bold)
)

/**
 * Builds its own single-font family on each read, so it is the only style that does not use the
 * shared family.
 */
@get:Composable
private val antonTitle get() = TextStyle(
    fontFamily = FontFamily(Font(resId = R.font.anton)),
    fontSize = 56.sp,
    fontWeight = FontWeight.SemiBold,
    lineHeight = antonTitleLineHeight,
    color = AppTheme.colors.text
).resolve

@get:Composable
private val body
    get() = TextStyle(
        fontFamily = fontFamily,
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        lineHeight = bodyLineHeight,
        color = AppTheme.colors.text
    ).resolve

@get:Composable
private val bodyBold
    get() = TextStyle(
        fontFamily = fontFamily,
        fontSize = 14.sp,
        fontWeight = FontWeight.Bold,
        lineHeight = bodyLineHeight,
        color = AppTheme.colors.text
    ).resolve

@get:Composable
private val caption
    get() = TextStyle(
        fontFamily = fontFamily,
        fontSize = 12.sp,
        fontWeight = FontWeight.Normal,
        lineHeight = captionLineHeight,
        color = AppTheme.colors.text
    ).resolve

@get:Composable
private val captionBold
    get() = TextStyle(
        fontFamily = fontFamily,
        fontSize = 12.sp,
        fontWeight = FontWeight.Bold,
        lineHeight = captionLineHeight,
        color = AppTheme.colors.text
    ).resolve

@get:Composable
private val h1
    get() = TextStyle(
        fontFamily = fontFamily,
        fontSize = 48.sp,
        fontWeight = FontWeight.Medium,
        lineHeight = h1LineHeight,
        color = AppTheme.colors.text
    ).resolve

@get:Composable
private val h3
    get() = TextStyle(
        fontFamily = fontFamily,
        fontSize = 26.sp,
        fontWeight = FontWeight.Medium,
        lineHeight = h3LineHeight,
        color = AppTheme.colors.text
    ).resolve

@get:Composable
private val h4
    get() = TextStyle(
        fontFamily = fontFamily,
        fontSize = 20.sp,
        fontWeight = FontWeight.Medium,
        lineHeight = h4LineHeight,
        color = AppTheme.colors.text
    ).resolve

@get:Composable
private val h5
    get() = TextStyle(
        fontFamily = fontFamily,
        fontSize = 16.sp,
        fontWeight = FontWeight.Medium,
        lineHeight = h5LineHeight,
        color = AppTheme.colors.text
    ).resolve

/**
 * Uses captionLineHeight, the same as caption, because both are 12 sp; only the Medium weight sets
 * it apart.
 */
@get:Composable
private val h6
    get() = TextStyle(
        fontFamily = fontFamily,
        fontSize = 12.sp,
        fontWeight = FontWeight.Medium,
        lineHeight = captionLineHeight,
        color = AppTheme.colors.text
    ).resolve

@get:Composable
private val tiny
    get() = TextStyle(
        fontFamily = fontFamily,
        fontSize = 10.sp,
        fontWeight = FontWeight.Bold,
        lineHeight = tinyLineHeight,
        color = AppTheme.colors.text
    ).resolve

/**
 * Has the same 16 sp size and line height as h5 and differs only in its Bold weight.
 */
@get:Composable
private val title
    get() = TextStyle(
        fontFamily = fontFamily,
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold,
        lineHeight = h5LineHeight,
        color = AppTheme.colors.text
    ).resolve

/**
 * Rebuilt on each read, so a caller that keeps the result keeps the text colour that was current
 * when it was read.
 */
@get:Composable
val typography
    get() = Typography(
        h1 = h1,
        h3 = h3,
        h4 = h4,
        h5 = h5,
        h6 = h6,
        title = title,
        body = body,
        bodyBold = bodyBold,
        caption = caption,
        captionBold = captionBold,
        tiny = tiny,
        antonTitle = antonTitle
    )
