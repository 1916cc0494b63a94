/*
 * Bundles required title options with optional body, detail and click-action settings, each
 * defaulting to null.
 */
package app.content

data class MainContentOptions(
    val titleOptions: TitleOptions,
    val bodyOptions: BodyOptions? = null,
    val detailOptions: DetailOptions? = null,
    val actionOptions: ClickAction? = null,
)
