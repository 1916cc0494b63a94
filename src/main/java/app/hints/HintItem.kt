package app.hints

/**
 * A hint shown over the scanner (a toast or a guidance hint), compared by the hint it wraps.
 */
interface HintItem
