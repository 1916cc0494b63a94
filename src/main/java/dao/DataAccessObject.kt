package dao

/**
 * A data access object of the chat cache: the type the cache data sources work through.
 */
interface DataAccessObject
