// Stand-in for the chat SDK's plain logger (obfuscated Kc.c_2): `b` writes a debug line.
package Kc

import android.util.Log

object c_2 {
    @JvmStatic
    fun b(message: String) {
        Log.d("Chat", message)
    }
}
