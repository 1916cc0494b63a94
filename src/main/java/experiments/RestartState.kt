package experiments

/**
 * An experimental feature that may need the app to restart when it is opted in or out.
 * @param [currentOptedIn] Whether the user has already opted into the feature.
 * @param [isNeedRestartApp] Whether to restart the app when [currentOptedIn] is mutated.
 */
data class RestartState(
    val currentOptedIn: Boolean,
    val isNeedRestartApp: Boolean,
) {
    /**
     * The printed name differs from the class name, so logs show this text.
     */
    override fun toString(): String {
        return "NeedRestartAppExperimentalFeature(currentOptedIn=$currentOptedIn, isNeedRestartApp=$isNeedRestartApp)"
    }
}
