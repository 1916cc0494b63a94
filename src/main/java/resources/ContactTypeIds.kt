package resources

import com.nortavo.neighborfavor.runner.R

/**
 * Menu item ids of the contact option types (ContactOption.Type.id): a contact menu adds one item
 * per option under its type's id and finds the option again from the tapped item's id.
 */
object ContactTypeIds {
    @JvmField val call: Int = R.id.contact_type_call
    @JvmField val chat: Int = R.id.contact_type_chat
    @JvmField val email: Int = R.id.contact_type_email
    @JvmField val help: Int = R.id.contact_type_help
    @JvmField val sms: Int = R.id.contact_type_sms
    @JvmField val web: Int = R.id.contact_type_web
}
