package scope.store

/**
 * Holds one shared ScopedValueStoreImpl, created on this object's first access.
 */
object ScopedValueStoreHolder {

    val instance = ScopedValueStoreImpl()

}
