/*
 * A plain class, so equality is by reference; it holds the id and selfie byte arrays.
 */
package com.nortavo.neighborfavor.runner.model

import java.io.Serializable

class VerifyImages(
    val id: ByteArray,
    val selfie: ByteArray
) : Serializable
