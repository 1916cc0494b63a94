/*
 * Lists four progression requirements, each overriding toString with a readable label.
 */
package com.nortavo.neighborfavor.runner.state_management;

/**
 * Progression requirement. Each value overrides its toString method.
 */
public enum ProgressionRequirement {
    /**
     * toString returns the label, not the constant name, so use name() for valueOf lookups or
     * storage.
     */
    ENTERED_PRICE {
        @Override
        public String toString() {
            return "Entered Price";
        }
    },
    VERIFIED_ITEMS {
        @Override
        public String toString() {
            return "Verified Items";
        }
    },
    RECEIPT_UPLOADED {
        @Override
        public String toString() {
            return "Receipt Uploaded";
        }
    },
    ID_CHECK_SUCCESSFUL {
        @Override
        public String toString() {
            return "Successful ID Check";
        }
    }
}
