package provider

/**
 * Where a template parser finds the message templates it renders, by template key.
 */
interface TemplateProvider {
    /** The template stored under [key], or null when there is none. */
    fun getTemplate(key: String): TemplateInfo?
}
