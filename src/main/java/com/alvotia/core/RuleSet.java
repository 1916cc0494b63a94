/*
 * Value object holding a version, a rule slot and a set of tags, built through RuleSetBuilder.
 * Equality and hash combine all three fields. rules may be null, while tags never is because the
 * constructor substitutes an empty HashSet.
 */
package com.alvotia.core;

import java.util.HashSet;
import java.util.Set;

public class RuleSet implements Keyed {

    private final int version;
    private final EventSlot<Rule> rules;
    private final Set<GridPoint> tags;

    /**
     * Returns the stored set itself, so callers can change a RuleSet's tags and with them its
     * hash.
     */
    public Set<GridPoint> getTags() {
        return this.tags;
    }

    public EventSlot<Rule> getRules() {
        return rules;
    }

    @Override public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null && getClass() == object.getClass()) {
            RuleSet ruleSet = (RuleSet) object;
            if (this.version != ruleSet.version) {
                return false;
            }
            // Null-safe rules comparison: two null rule slots are equal, null against non-null is
            // not.
            if (this.rules != null?
                    !this.rules.equals(ruleSet.rules) : ruleSet.rules != null) {
                return false;
            }
            return tags.equals(ruleSet.tags);
        } else {
            return false;
        }
    }

    @Override public int hashCode() {
        int version1 = this.version;
        // Uses the usual 31 multiplier: with version 2, null rules and empty tags the hash is
        // (2*31+0)*31+0 = 1922, since an empty set hashes to 0.
        int result = version1 * 31 + (this.rules != null ? this.rules.hashCode() : 0);
        result = result * 31 + this.tags.hashCode();
        return result;
    }

    public int getVersion() {
        return this.version;
    }

    @Override
    public String toString() {
        return super.toString();
    }

    private RuleSet(RuleSetBuilder builder) {
        this.version = RuleSetBuilder.getVersion(builder);
        this.rules = RuleSetBuilder.getRules(builder);
        // The builder's tag set is stored by reference, so later changes to that set show in this
        // RuleSet.
        this.tags = RuleSetBuilder.getTags(builder) != null? RuleSetBuilder.getTags(builder) : new HashSet<>();
    }

    public static class RuleSetBuilder {
        private EventSlot<Rule> rules;
        private Set<GridPoint> tags;
        private final int version;

        /**
         * version is fixed when the builder is created; rules and tags are optional and default to
         * null and an empty set.
         */
        public RuleSetBuilder(int version) {
            this.version = version;
        }

        public static Set getTags(RuleSetBuilder builder) {
            return builder.tags;
        }

        public static int getVersion(RuleSetBuilder builder) {
            return builder.version;
        }

        public static EventSlot getRules(RuleSetBuilder builder) {
            return builder.rules;
        }

        public RuleSetBuilder setRules(EventSlot<Rule> rules) {

            this.rules = rules;
            return this;
        }

        public RuleSetBuilder setTags(Set<GridPoint> tags) {
            this.tags = tags;
            return this;
        }

        public RuleSet build() {

            return new RuleSet(this);
        }
    }
}
