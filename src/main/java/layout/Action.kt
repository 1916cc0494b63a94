package layout

/** What a tap on a message template's element asks for, as the action callbacks are handed it. */
class Action
