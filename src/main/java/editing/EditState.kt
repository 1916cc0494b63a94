package editing

/**
 * The editing state of an input (confirmation code).
 */
class EditState
