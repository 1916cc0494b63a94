package app.message.filter

typealias MessagePayloadFilter = app.payload.MessagePayloadFilter
