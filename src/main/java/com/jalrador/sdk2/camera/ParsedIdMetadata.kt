package com.jalrador.sdk2.camera

/**
 * What was read off a parsed ID side besides its image.
 */
class ParsedIdMetadata
