/*
 * Names a String-Boolean pair's first as favorId and second as encounteredError.
 */
package app.shop2

val Pair<String, Boolean>.encounteredError
    get() = second

val Pair<String, Boolean>.favorId
    get() = first
