package app.favor.dialogs

/**
 * Стабильный класс
 */
class StableMarkerC
