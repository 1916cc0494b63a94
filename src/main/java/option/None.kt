/*
 * The single empty Option; extending Option<Nothing> lets it stand for any Option type.
 */
package option

public object None : Option<Nothing>() {

    override fun toString(): String = "Option.None"
}
