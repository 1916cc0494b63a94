package app.dao

/** The DAOs' base under the name the message DAO uses. */
typealias BaseDao<T> = dao.BaseDao<T>
