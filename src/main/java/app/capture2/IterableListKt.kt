/*
 * Converts any Iterable to an ArrayList, returning the receiver itself when it already is one.
 */
package app.capture2

inline fun <T> Iterable<T>.toArrayList(): ArrayList<T> = if (this is ArrayList<T>) this else if (this is Collection<T>) ArrayList(this) else ArrayList<T>().also { list -> for (item in this) list.add(item) }
