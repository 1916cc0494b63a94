/*
 * Empty marker class with no members, state or behavior.
 */
package app.favor.dialogs

class StableMarkerD
