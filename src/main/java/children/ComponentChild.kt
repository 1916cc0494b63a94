package children

/**
 * An entry a component keeps about itself (its validation errors, its child entries).
 */
interface ComponentChild
