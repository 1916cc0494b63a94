package app.buildinfo

interface BuildConfigFieldsProvider {
    val buildInfo: BuildConfigFields
}
