package component

/**
 * The field values a component step collected, by field name.
 */
interface ComponentData {
    val componentId: String
    val params: Map<String, Any?>
}
