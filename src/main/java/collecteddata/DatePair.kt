package collecteddata

/**
 * Two dates read off an ID, each null when not read.
 */
data class DatePair(val first: String?, val second: String?)
