/*
 * Exposes the shared at-door header from DranoTroHeaders under the completeOrder name.
 */
package app.favor.headers

object CompleteOrderHeader3 {
    val completeOrder = DranoTroHeaders.atDoorDranoTroHeader
}
