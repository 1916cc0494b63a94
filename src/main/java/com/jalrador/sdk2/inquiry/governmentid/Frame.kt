package com.jalrador.sdk2.inquiry.governmentid

import android.os.Parcelable
import android.webkit.MimeTypeMap
import kotlinx.parcelize.Parcelize

/**
 * The captured image
 *
 * @property absoluteFilePath On-disk absolute file path to the image
 * @property mimeType Mime type of the image at the given file path
 */
@Parcelize
public data class Frame(
  val absoluteFilePath: String,
  val mimeType: String = MimeTypeMap.getFileExtensionFromUrl(absoluteFilePath)
    ?.let { MimeTypeMap.getSingleton().getMimeTypeFromExtension(it) }
    ?: "image/*"
) : Parcelable
