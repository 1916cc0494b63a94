/*
 * Defines one fixed head-to-store header whose subtitle, taken from a string resource, pairs the
 * trip to the store with checking the notes.
 */
package app.favor.headers

import app.text.resource
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.view_models.DranoTroHeader

object HeadToStoreHeader2 {
    val headToStoreAndCheckNotes = DranoTroHeader(
        title = resource(R.string.favor_header_heading_head_to_store),
        subTitle = resource(R.string.favor_header_subheading_head_to_store_and_check_notes)
    )
}
