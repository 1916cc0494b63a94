package dao

typealias MessageDao = app.dao.MessageDao
