package app.mapping

import com.nortavo.neighborfavor.runner.data.favor.api.model.OrderItem
import com.nortavo.neighborfavor.runner.data.favor.api.model.OrderItemOption
import com.nortavo.neighborfavor.runner.extensions.hasItemBeenRemoved

/**
 * Example: "2 x Burger, Large, no onions\n\tSauce: Ketchup".
 */
fun OrderItem.legacyDescription(): String {
    // check if item has been "removed" via zero quantity
    val item = this
    val quantity = item.quantity
    // A null quantity, or 0 for a removed item, gives no "N x " prefix.
    val quantityAdjustment = if (quantity != null && quantity > 0) {
        "$quantity x "
    } else {
        ""
    }
    // add base item info
    var description = "$quantityAdjustment${item.description}"
    // append size?
    val size = item.size
    if (size != null && !size.sizeText.isNullOrEmpty()) {
        description += ", ${size.sizeText}"
    }
    // append instructions?
    val instructions = item.instructions
    if (!instructions.isNullOrEmpty() && instructions.isNotEmpty()) {
        description += ", $instructions"
    }
    // append options?
    val options = item.options
    if (options != null) {
        for (option in options) {
            // Each top-level option goes on its own line, indented by one tab.
            description += "\n\t" + option.optionDescription()
        }
    }
    return description
}

/**
 * Get user-intended item quantity, if any; if item was "removed" via zero quantity,
 * returns 0.
 */
val OrderItem.quantity: Int?
    get() = if (this.hasItemBeenRemoved()) 0 else this.quantityDto

/**
 * Returns formatted item option representation.
 */
private fun OrderItemOption.optionDescription(optionLevel: Int = 1): String {
    return StringBuilder().apply {
        append("${optionGroupName}: ")
        // An option quantity is shown only above 1, so a single option reads "Sauce: Ketchup".
        if (quantity != null && quantity!! > 1) {
            append(quantity).append(" x ")
        }
        append(name)
        // Nested options get optionLevel + 1 tabs, so children of a level-1 option sit two tabs
        // in.
        val tabs = "\t".repeat(optionLevel + 1)
        options?.forEach {
            append("\n$tabs${it.optionDescription(optionLevel + 1)}")
        }
    }.toString()
}
