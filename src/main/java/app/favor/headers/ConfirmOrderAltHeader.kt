/*
 * Republishes the shared price-entered header from DranoTroHeaders as confirmOrder, so callers
 * need no header of their own.
 */
package app.favor.headers

object ConfirmOrderAltHeader {
    val confirmOrder = DranoTroHeaders.priceEnteredDranoTroHeader
}
