package com.jalrador.sdk2.camera

/**
 * The texts (such as the MRZ lines) read off an ID side.
 */
class ExtractedTexts
