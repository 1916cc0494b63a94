package com.alvotia.core;

/**
 * One rule of a {@link RuleSet}, delivered through the set's event slot.
 */
public class Rule {
}
