/*
 * Turns a nullable value into an Option: null gives None, anything else Some.
 */
package option

public fun <T> T?.toOption(): Option<T> = when (this) {
    null -> None
    else -> Some(this)
}
