package app.buildinfo

/**
 * Gives the fields of the app's build, read as buildInfo.
 */
interface BuildConfigFieldsProvider {
    val buildInfo: BuildConfigFields
}
