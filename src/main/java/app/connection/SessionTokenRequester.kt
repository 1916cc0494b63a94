package app.connection

typealias SessionTokenRequester = app.token.SessionTokenRequester
