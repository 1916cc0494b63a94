/*
 * Converts string and plural resources that contain HTML markup into Compose AnnotatedStrings.
 * Each resource function resolves the text, parses it with HtmlCompat in legacy mode, and then
 * converts the resulting Spanned through toAnnotatedString. Both steps are cached with remember,
 * each keyed on the result of the step before it, so parsing only reruns when the resolved text
 * changes. UiText.asAnnotatedString sends each UiText variant down the matching path.
 */
package com.nortavo.neighborfavor.runner.features.credentials.elite.ui.impl

import android.graphics.Typeface
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.core.text.HtmlCompat
import app.text.UiText

@Composable
internal fun annotatedQuantityStringResource(
    @PluralsRes id: Int,
    quantity: Int
): AnnotatedString {
    // The quantity both picks the plural form and fills the only format argument, so a quantity of
    // 3 selects the "other" form in English and fills its %d placeholder with 3.
    val string = pluralStringResource(id, quantity, quantity)
    val spanned = remember(string) {
        HtmlCompat.fromHtml(string, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }
    return remember(spanned) {
        spanned.toAnnotatedString()
    }
}

@Composable
internal fun annotatedStringResource(@StringRes id: Int, vararg formatArgs: Any): AnnotatedString {
    val string = stringResource(id, *formatArgs)
    val spanned = remember(string) {
        HtmlCompat.fromHtml(string, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }
    return remember(spanned) {
        spanned.toAnnotatedString()
    }
}

@Composable
internal fun UiText.asAnnotatedString(): AnnotatedString {
    return when (this) {
        is UiText.Literal -> AnnotatedString(value)
        is UiText.Resource -> annotatedStringResource(value, *(args as Array<out Any>))
        is UiText.Quantity -> annotatedQuantityStringResource(id, count)
    }
}

// Maps bold/italic, underline and foreground color spans to equivalent span styles.
internal fun Spanned.toAnnotatedString(): AnnotatedString = buildAnnotatedString {
    val spanned = this@toAnnotatedString
    // The plain text is appended first, so span offsets read from the Spanned index directly into
    // the builder's text.
    append(spanned.toString())
    // Asking for Any::class.java returns every span, and span types not matched below, such as
    // links, are dropped.
    getSpans(0, spanned.length, Any::class.java).forEach { span ->
        val start = spanned.getSpanStart(span)
        val end = spanned.getSpanEnd(span)

        when (span) {
            is StyleSpan -> when (span.style) {
                Typeface.BOLD -> addStyle(SpanStyle(fontWeight = FontWeight.Bold), start, end)
                Typeface.ITALIC -> addStyle(
                    SpanStyle(fontStyle = FontStyle.Italic),
                    start,
                    end
                )
                Typeface.BOLD_ITALIC -> addStyle(
                    SpanStyle(
                        fontWeight = FontWeight.Bold,
                        fontStyle = FontStyle.Italic
                    ),
                    start,
                    end
                )
            }

            is UnderlineSpan -> addStyle(
                SpanStyle(textDecoration = TextDecoration.Underline),
                start,
                end
            )
            is ForegroundColorSpan -> addStyle(
                SpanStyle(color = Color(span.foregroundColor)),
                start,
                end
            )
        }
    }
}
