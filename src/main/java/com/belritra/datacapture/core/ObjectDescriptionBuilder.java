/*
 * Builds a text description in the form name{field=value, ...}. addField appends FieldNode entries
 * to a singly linked list behind a dummy head, and toString walks that list in insertion order.
 * For example, name Foo with fields (a, 1) and (null, x) prints Foo{a=1, x}.
 */
package com.belritra.datacapture.core;

import java.util.Arrays;

public final class ObjectDescriptionBuilder {
    /**
     * Dummy head that holds no field. Real entries start at head.next, so a builder with no fields
     * prints name{}.
     */
    private final FieldNode head = new FieldNode(0);
    private FieldNode tail = head;
    private final String name;

    /**
     * The int argument is ignored.
     */
    ObjectDescriptionBuilder(String className, int i) {
        this(className);
    }

    public final void addField(String name, String value) {
        FieldNode field = new FieldNode(0);
        // Link the new node after the current tail and then move tail to it, which keeps appends
        // constant-time and in order.
        this.tail.next = field;
        this.tail = field;
        field.value = value;
        field.name = name;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder(32);
        sb.append(this.name);
        sb.append('{');
        // The separator is empty before the first field and comma-space after it, so the output
        // has no leading or trailing separator.
        String separator = "";

        for (FieldNode entry = this.head.next; entry != null; entry = entry.next) {
            String name = entry.name;
            Object value = entry.value;
            sb.append(separator);
            separator = ", ";
            // When the name is null, only the value is printed, without name=.
            if (name != null) {
                sb.append(name);
                sb.append('=');
            }

            // Arrays are printed element by element, without the surrounding brackets of the wrapper
            if (value != null && value.getClass().isArray()) {
                // Wrapping the value in a one-element Object array lets deepToString format
                // primitive and nested arrays. For example, an int array 1, 2 gives [[1, 2]],
                // trimmed to [1, 2].
                String arrayString = Arrays.deepToString(new Object[]{value});
                sb.append(arrayString, 1, arrayString.length() - 1);
            } else {
                // append(Object) writes a null value as the text null.
                sb.append(value);
            }
        }

        sb.append('}');
        return sb.toString();
    }

    private ObjectDescriptionBuilder(String className) {
        this.name = (String) Checks.checkNotNull(className);
    }
}
