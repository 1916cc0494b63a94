package sync

/**
 * Posted on the event bus each time the device registration with the backend succeeds.
 */
class AssignmentRouter
