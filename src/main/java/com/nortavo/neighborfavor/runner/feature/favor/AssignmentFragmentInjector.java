/*
 * Contract the Hilt component implements to inject an AssignmentFragment's fields.
 */
package com.nortavo.neighborfavor.runner.feature.favor;

public interface AssignmentFragmentInjector {
    void injectAssignmentFragment(AssignmentFragment fragment);
}
