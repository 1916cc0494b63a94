package com.jalrador.sdk2.inquiry.governmentid

/**
 * Width and height of a capture, null when unknown.
 */
data class DimensionPair(val width: Int?, val height: Int?)
