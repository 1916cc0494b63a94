package settings

/**
 * One button of a SettingsButtonList: its label and what a tap does.
 */
data class SettingsButtonItem(
    val label: String,
    val onClick: () -> Unit,
)
