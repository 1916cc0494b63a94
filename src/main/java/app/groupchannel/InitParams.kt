package app.groupchannel

/** The init params of the chat layer. */
typealias InitParams = Ad.j_2
