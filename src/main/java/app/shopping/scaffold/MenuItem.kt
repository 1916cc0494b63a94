/*
 * Describes one overflow menu entry: a title, an Int icon, and a type naming which of four kinds
 * of entry it is.
 */
package app.shopping.scaffold

import app.text.UiText
import com.nortavo.neighborfavor.runner.data.favor.api.model.ContactOption

data class MenuItem(
    val title: UiText,
    val icon: Int,
    val menuType: MenuType
) {
    sealed class MenuType {
        data object Rhc : MenuType() {
            /**
             * Replaces the data object's default string, so Rhc prints as the fixed text RHC.
             */
            override fun toString() = "RHC"
        }
        data class OrderInfo(val externalOrderId: String) : MenuType()
        data object ShoppingTips : MenuType()
        data class Support(val contactOption: ContactOption) : MenuType()
    }
}
