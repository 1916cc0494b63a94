package com.alvotia.core;

/**
 * One factor of the motion classifier: scores how a new session attribute compares with the previous one.
 */
public interface Scorer {
    RadioSnapshot score(Attribute previous, Attribute current);
}
