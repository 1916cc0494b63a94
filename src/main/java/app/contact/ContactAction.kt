/*
 * Closed set of three customer-contact actions: open chat, call, order canceled.
 */
package app.contact

sealed class ContactAction {
    data object OpenChat : ContactAction()
    data object CallCustomer : ContactAction()
    data object OrderCanceled : ContactAction()
}
