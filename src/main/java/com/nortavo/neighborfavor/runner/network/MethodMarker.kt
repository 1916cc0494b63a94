/*
 * Marks functions with an annotation that is kept at runtime, so reflection can find it.
 */
package com.nortavo.neighborfavor.runner.network

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class MethodMarker
