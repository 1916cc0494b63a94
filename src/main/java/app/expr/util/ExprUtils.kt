package app.expr.util

/**
 * Operator arguments come as a list: a one-element list stands for its element.
 */
fun Any?.unwrapValue(): Any? = if (this is List<*> && size == 1) first() else this

/**
 * An expression is a map with one operator name as its key.
 */
fun Any?.isExpression(): Boolean = this is Map<*, *> && size == 1 && keys.first() is String

fun secondOrNull(list: List<*>): Any? = list.getOrNull(1)

/**
 * Decimal text ("3", "3.0") as a whole number; null when it is not a number.
 */
fun parseLongValue(value: String): Long? = value.toDoubleOrNull()?.toLong()

fun parseIntValue(value: String): Int = value.toDouble().toInt()
