/*
 * Object pool contract: release stores an instance, acquire takes one or null.
 */
package pool

public interface Pool<T : Any> {
    public fun release(instance: T): Boolean

    public fun acquire(): T?
}
