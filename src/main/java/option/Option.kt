/*
 * Sealed base for an optional value, covariant so Option<Nothing> fits any Option<A>.
 */
package option

public sealed class Option<out A> {

    public companion object
}
