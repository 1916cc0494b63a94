/*
 * Empty marker event; when it is posted, LegacyReceiptActivity finishes.
 */
package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.receipt

class VerifyItemSuccessfulEvent
