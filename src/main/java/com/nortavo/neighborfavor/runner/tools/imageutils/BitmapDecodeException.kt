package com.nortavo.neighborfavor.runner.tools.imageutils

// This is intended for cases where the image file exists, but bitmap creation failed.
internal class BitmapDecodeException : Exception()
