/*
 * Declares merging an attribute into a set and checking two attributes for conflict.
 */
package com.alvotia.core;

public interface AttributeMerger {

    AttributeSet2 merge(AttributeSet2 set, Attribute attr);
    boolean conflicts(Attribute attr1, Attribute attr2);

}
