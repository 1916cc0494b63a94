package app.profile

import com.nortavo.neighborfavor.runner.R

/** The string resources of the customer profile parts. */
object Strings {
    val message_customer_name = R.string.message_customer_name
}
