package com.belritra.datacapture.barcode

/**
 * Touch gestures recognised on the scanning view: a press, a click, the four swipe directions and
 * the start and end of a long press. The horizontal swipes are ordinals 3 and 5.
 */
enum class D9_2 {
    TOUCH_DOWN,
    CLICK,
    DRAG_UP,
    DRAG_LEFT,
    DRAG_DOWN,
    DRAG_RIGHT,
    LONG_PRESS_STARTED,
    LONG_PRESS_FINISHED,
}
