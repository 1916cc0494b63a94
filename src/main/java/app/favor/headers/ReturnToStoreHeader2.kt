/*
 * Republishes the shared return header from DranoTroHeaders under the returnToStore name.
 */
package app.favor.headers

object ReturnToStoreHeader2 {
    val returnToStore = DranoTroHeaders.returnDranoTroHeader
}
