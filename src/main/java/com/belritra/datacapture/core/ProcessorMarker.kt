package com.belritra.datacapture.core

/**
 * Marker of the steps that check a connection before its response is read.
 */
interface ProcessorMarker
