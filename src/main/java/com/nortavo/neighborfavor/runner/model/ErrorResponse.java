/*
 * Holds the fields of an error response body, with helpers that read only the first warning in the
 * list. The warning message falls back to the plain message, and equality and hashing use all four
 * fields.
 */
package com.nortavo.neighborfavor.runner.model;

import java.util.List;
import java.util.Objects;

import models.json.AnnouncementState;

public class ErrorResponse {

    // error response
    public String logref;
    public String message;
    public List<Object> validation;
    public List<AnnouncementState> warnings;

    /**
     * Returns null for a null or empty list, and also when the first element itself is null.
     */
    public AnnouncementState getFirstWarning() {
        if (warnings != null && warnings.size() > 0) {
            return warnings.get(0);
        }
        return null;
    }

    /**
     * For example, a first warning with a null announcement returns message, as does an empty
     * list; later warnings are never consulted.
     */
    public String getWarningMessage() {
        if (warnings != null && warnings.size() > 0) {
            AnnouncementState warning = warnings.get(0);
            if (warning != null && warning.getAnnouncement() != null) {
                return warning.getAnnouncement().getDescriptionText();
            }
        }

        return message;
    }

    /**
     * Unlike getFirstWarning, this also treats a null first element as no warnings, so a list
     * holding only null yields false.
     */
    public boolean hasWarnings() {
        return warnings != null && warnings.size() > 0 && warnings.get(0) != null;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof ErrorResponse)) {
            return false;
        }

        ErrorResponse other = (ErrorResponse) obj;

        // These are the same four fields hashed below, which keeps equal objects' hash codes
        // equal.
        return  Objects.equals(message, other.message) &&
                Objects.equals(logref,  other.logref) &&
                Objects.equals(warnings,  other.warnings) &&
                Objects.equals(validation,  other.validation);
    }

    @Override
    public int hashCode() {
        return Objects.hash(message, logref, warnings, validation);
    }

}
