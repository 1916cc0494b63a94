// Stand-in for moshi-gson-interop's interop pair (com.slack.moshi:gson-interop, not served by any
// registry here): `a()` the Moshi and `b()` the Gson, each handing the other's types to the other.
// A class annotated with Moshi's @JsonClass is Moshi's; any other class of the app is Gson's.
package com.slack.moshi.interop.gson

import com.google.gson.Gson
import com.squareup.moshi.Moshi

class k_2 internal constructor(private val moshi: Moshi, private val gson: Gson) {
    fun a(): Moshi = moshi

    fun b(): Gson = gson
}
