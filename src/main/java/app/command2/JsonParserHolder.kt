package app.command2

import com.google.gson.JsonParser

/**
 * Shared JSON parser instance.
 */
val parser = JsonParser()
