package com.nortavo.neighborfavor.runner.extensions

import com.google.gson.reflect.TypeToken

/**
 * A [TypeToken] used to deserialize values of any type.
 */
class DeserializeTypeToken : TypeToken<Any>()
