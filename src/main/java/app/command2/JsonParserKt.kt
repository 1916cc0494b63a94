package app.command2

import com.google.gson.JsonParser

/**
 * Parses the JSON payloads of received websocket commands.
 */
internal val jsonParser = JsonParser()
