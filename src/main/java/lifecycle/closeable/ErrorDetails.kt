package lifecycle.closeable

/**
 * The lock CloseableStore synchronizes its closeable maps on.
 */
class ErrorDetails
