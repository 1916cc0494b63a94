/*
 * Private enum of pressed, idle and disabled states, visible only within this file.
 */
package com.brivodor.delivery.shared.tools.compose.utils.modifiers

private enum class ButtonState { Pressed, Idle, Disabled }
