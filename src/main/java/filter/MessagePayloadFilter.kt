package filter

typealias MessagePayloadFilter = app.payload.MessagePayloadFilter
