/*
 * Reads the URL template from a Retrofit HTTP method annotation; only GET, POST, PUT, DELETE and
 * PATCH match, and any other annotation, including HEAD or HTTP, gives null.
 */
package app.observability

import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT

fun pathTemplate(annotation: Annotation): String? = extractPath(annotation)

private fun extractPath(pathAnnotation: Annotation): String? =
    when (pathAnnotation) {
        is GET -> pathAnnotation.value
        is POST -> pathAnnotation.value
        is PUT -> pathAnnotation.value
        is DELETE -> pathAnnotation.value
        is PATCH -> pathAnnotation.value
        else -> null
    }
