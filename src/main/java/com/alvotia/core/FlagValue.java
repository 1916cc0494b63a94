package com.alvotia.core;

/**
 * The event posted on the event bus when a privacy flag's value changes; its subscribers re-check the state.
 */
public class FlagValue implements Keyed {
}
