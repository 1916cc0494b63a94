package helpers

/**
 * Bus event: the run screen's state should be loaded again.
 */
class RefreshStateEvent
