package app.connection

typealias CompletionHandler = handler.CompletionHandler
