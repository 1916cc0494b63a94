/*
 * Maps numeric stage values from the backend, given as strings, to favor stages, and gives each
 * stage a display label. Each constant carries its backend number in stageNumber.
 * fromApiStageValue parses the string and compares it against each constant's number in turn. Any
 * value that cannot be parsed or matched becomes UNKNOWN.
 */
package com.nortavo.neighborfavor.runner.data.favor.api.model;

/**
 * Known favor stages with their backend stage values.
 * Use {@link #fromApiStageValue(String)} to map a backend value to a stage.
 */
public enum FavorStage {

    ASKED(0.0d) {
        @Override
        public String toString() {
            // Each constant overrides toString with a display label, and several labels differ
            // from the constant name, such as ARRIVED AT STORE for ARRIVED_STORE, so name() and
            // toString() are not interchangeable.
            return "ASKED";
        }
    },

    READY_FOR_SUBMISSION(0.25d) {
        @Override
        public String toString() {
            return "READY_FOR_SUBMISSION";
        }
    },
    READY_FOR_ASSIGNMENT(0.5d) {
        @Override
        public String toString() {
            return "READY_FOR_ASSIGNMENT";
        }
    },
    ACCEPTED(1.0d) {
        @Override
        public String toString() {
            return "ACCEPTED";
        }
    },
    ARRIVED_STORE(1.5d) {
        @Override
        public String toString() {
            return "ARRIVED AT STORE";
        }
    },
    PRICE_RIGHT(1.75d) {
        @Override
        public String toString() {
            return "PRICE IS RIGHT";
        }
    },
    LEAVING_STORE(2.0d) {
        @Override
        public String toString() {
            return "LEAVING STORE";
        }
    },
    AT_DOOR(2.5d) {
        @Override
        public String toString() {
            return "AT DOOR";
        }
    },
    FLEET_PRICE_RIGHT(2.75d) {
        @Override
        public String toString() {
            return "FLEET PRICE IS RIGHT";
        }
    },
    RETURN(2.875d) {
        @Override
        public String toString() {
            return "RETURN";
        }
    },
    /**
     * CANCELLED is declared before COMPLETED but has the higher number (4.0 against 3.0), so
     * ordinal order does not follow stageNumber order.
     */
    CANCELLED(4.d) {
        @Override
        public String toString() {
            return "CANCELLED";
        }
    },
    COMPLETED(3.0d) {
        @Override
        public String toString() {
            return "COMPLETED";
        }
    },
    /**
     * Backend value cannot be mapped.
     * Check out {@link #fromApiStageValue(String)} for more details.
     */
    UNKNOWN(Double.NEGATIVE_INFINITY) {
        @Override
        public String toString() {
            return "UNKNOWN STAGE";
        }
    };

    /**
     * Value the backend sends for this stage; UNKNOWN uses negative infinity, which no other
     * constant shares.
     */
    public final double stageNumber;

    public static FavorStage fromApiStageValue(String apiStageValue) {
        Double value;
        try {
            // parseDouble ignores surrounding whitespace and accepts several spellings of one
            // number, so " 1", "1" and "1.00" all become 1.0 and map to ACCEPTED.
            value = Double.parseDouble(apiStageValue);
        } catch (NumberFormatException exception) {
            return UNKNOWN;
        }

        // Double.equals compares exact bit patterns, so "-0" parses to -0.0, matches no stage and
        // yields UNKNOWN.
        if(value.equals(ASKED.stageNumber)) {
            return ASKED;
        }
        if(value.equals(READY_FOR_SUBMISSION.stageNumber)) {
            return READY_FOR_SUBMISSION;
        }
        if(value.equals(READY_FOR_ASSIGNMENT.stageNumber)) {
            return READY_FOR_ASSIGNMENT;
        }

        if(value.equals(ACCEPTED.stageNumber)) {
            return ACCEPTED;
        }
        if(value.equals(ARRIVED_STORE.stageNumber)) {
            return ARRIVED_STORE;
        }
        if(value.equals(PRICE_RIGHT.stageNumber)) {
            return PRICE_RIGHT;
        }
        if(value.equals(LEAVING_STORE.stageNumber)) {
            return LEAVING_STORE;
        }
        if(value.equals(AT_DOOR.stageNumber)) {
            return AT_DOOR;
        }
        if(value.equals(FLEET_PRICE_RIGHT.stageNumber)) {
            return FLEET_PRICE_RIGHT;
        }
        if(value.equals(RETURN.stageNumber)){
            return RETURN;
        }
        if(value.equals(COMPLETED.stageNumber)) {
            return COMPLETED;
        }
        if(value.equals(CANCELLED.stageNumber)) {
            return CANCELLED;
        }
        // Reached for numbers between stages, such as 2.2, and for NaN or infinities.
        return UNKNOWN;
    }

    FavorStage(double stageNumber) {
        this.stageNumber = stageNumber;
    }
}
