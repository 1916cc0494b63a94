package util

/**
 * The empty annotation set that generated Moshi adapters pass to Moshi.adapter(type, annotations, name).
 */
object SetUtils {

    @JvmStatic
    fun <T> emptySet(): Set<T> = kotlin.collections.emptySet()

    @JvmStatic
    fun noAnnotations(): Set<Annotation> = kotlin.collections.emptySet()
}
