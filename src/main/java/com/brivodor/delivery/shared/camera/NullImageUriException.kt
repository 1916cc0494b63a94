/*
 * Exception type with no message or cause, thrown when an image URI is null.
 */
package com.brivodor.delivery.shared.camera

class NullImageUriException : Exception()
