/*
 * Adapts a ContactOption to a bottom-sheet row. Title and image URL are copied once at
 * construction, and no default image resource is supplied.
 */
package com.nortavo.neighborfavor.runner.feature.cancel

import bottomsheet.BottomSheetListItem
import com.nortavo.neighborfavor.runner.data.favor.api.model.ContactOption

data class ContactOptionBottomSheetListItem(
  val contactOption: ContactOption
) : BottomSheetListItem {

  override val title: String = contactOption.displayTitle
  override val defaultImageRes: Int?
    get() = null
  override val imageUrl: String? = contactOption.imageUrl
}
