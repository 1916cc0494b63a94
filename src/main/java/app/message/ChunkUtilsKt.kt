/*
 * Merges newChunk into the receiver in place and returns the receiver, or returns newChunk when
 * the receiver is null.
 */
package app.message

fun MessageChunk?.mergeChunk(newChunk: MessageChunk?): MessageChunk? {
    if (this == null) return newChunk
    mergeWith(newChunk)
    return this
}
