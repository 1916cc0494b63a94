package lifecycle.closeable

import kotlin.reflect.KClass

/**
 * Returns the class's qualified name, which is null for local or anonymous classes.
 */
inline val <T : Any> KClass<T>.canonicalName: String? get() = qualifiedName
