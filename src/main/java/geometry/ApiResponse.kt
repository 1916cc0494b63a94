package geometry

/**
 * A rectangle by its four edges, in pixels.
 */
class ApiResponse(
    private val left: Float,
    private val top: Float,
    private val right: Float,
    private val bottom: Float,
) {
    fun left(): Float = left

    fun top(): Float = top

    fun right(): Float = right

    fun bottom(): Float = bottom
}
