package app.annotations

/**
 * Marks the constructor that a deserializer calls to rebuild an instance.
 */
@Target(AnnotationTarget.CONSTRUCTOR)
@Retention(AnnotationRetention.BINARY)
annotation class SerializationConstructor
