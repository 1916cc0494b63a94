package app.login

/** The login reply (LOGI) the websocket receives. */
typealias LoginCommand = app.command2.LoginCommand2
