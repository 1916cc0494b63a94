package app.favor.dialogs

/**
 * Состояние видимости
 */
class VisibilityState(val show: Boolean)
