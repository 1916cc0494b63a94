package com.nortavo.neighborfavor.runner.extensions

import com.nortavo.neighborfavor.runner.data.favor.api.model.ContactOption
import com.nortavo.neighborfavor.runner.network.gsonModel.response.ContactOptionContext

/**
 * Get the [ContactOption] that matches the provided type id, or null if not found
 *
 * @param typeId the type id of the contact option to find
 * @return the [ContactOption] of the provided type if found, null otherwise
 */
fun List<ContactOption>?.findContactOptionByType(typeId: Int): ContactOption? {
  // A null list gives null. Options with no contactType never match, and among duplicates the
  // first in list order wins.
  return this?.firstOrNull { option ->
    option.contactType?.id == typeId
  }
}

/**
 * Get the first [ContactOptionContext] matching the provided context
 *
 * @param context the context to find
 * @return the [ContactOptionContext] matching the provided context, null if not found
 */
fun List<ContactOptionContext>?.findContactOptionContext(context: ContactOptionContext.Context): ContactOptionContext? {
  // A null list gives null, and the first match in list order wins.
  return this?.firstOrNull { it.context == context }
}
