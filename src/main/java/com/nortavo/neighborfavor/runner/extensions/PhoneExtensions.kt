package com.nortavo.neighborfavor.runner.extensions

import java.util.Locale
import java.util.regex.Pattern

private val PHONE_PATTERN =
  Pattern.compile("(\\+[0-9]+[\\- .]*)?(\\([0-9]+\\)[\\- .]*)?([0-9][0-9\\- .]+[0-9])")

/**
 * Formats the string to a readable phone number.
 *
 * Example:
 * -> 1234567890 to (123) 456-7890
 *
 * @return The formatted string
 */
fun String.formatPhoneNumber(): String {
  // Every non-digit is stripped first, and only 7 or 10 digits get formatted. "+1 123 456 7890"
  // has 11 digits and comes back as "11234567890".
  var retVal = this.replace("[^0-9]".toRegex(), "")

  when {
    retVal.length == 7 -> retVal = String.format(
      Locale.US, "%s-%s", retVal.subSequence(0, 3), retVal.subSequence(3, retVal.length)
    )
    retVal.length == 10 -> retVal = String.format(
      Locale.US,
      "(%s) %s-%s",
      retVal.subSequence(0, 3),
      retVal.subSequence(3, 6),
      retVal.subSequence(6, retVal.length)
    )
  }

  return retVal
}

/**
 * @return true if receiver [String] matches expected pattern, else false
 */
fun String?.matchesPattern(pattern: Pattern = PHONE_PATTERN): Boolean {
  // Null or blank gives false. matches() needs the whole string to fit the pattern.
  return (this != null && this.isNotBlank() && pattern.matcher(this).matches())
}
