package persistentutil

/**
 * Marks "no element" where a link to a neighbour element is expected (null can be an element).
 */
object EmptyNode
