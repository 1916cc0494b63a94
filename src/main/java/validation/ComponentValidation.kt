package validation

/**
 * A validation rule of a component.
 */
interface ComponentValidation
