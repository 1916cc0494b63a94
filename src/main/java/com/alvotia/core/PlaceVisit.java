/*
 * Holds one immutable visit record of nine nullable fields, which can only be created through the
 * nested builder. Callers set fields with chained setters on PlaceVisitBuilder and then call
 * build(), which hands the builder to the private constructor. The constructor reads each value
 * back through the builder's static accessors. Equality and hashing cover all nine fields, so two
 * visits built from the same values behave as the same key in maps and sets.
 */
package com.alvotia.core;

import java.util.List;

public class PlaceVisit {

    private final String visitId;
    private final String category;
    private final String locationId;
    private final Integer rank;
    private final Long startTime;
    private final Long endTime;
    private final String visitKey;
    /**
     * The list reference passed to setTags is stored as it is, so later changes the caller makes
     * to that list show up in getTags(), equals() and hashCode().
     */
    private final List<String> tags;
    private final Boolean active;

    public List<String> getTags() {
        return tags;
    }

    public Integer getRank() {
        return rank;
    }

    public String getVisitKey() {
        return visitKey;
    }

    public Long getEndTime() {
        return endTime;
    }

    /**
     * Mutable and unsynchronized. Every setter returns the builder for chaining, and fields that
     * are never set stay null. build() can be called more than once, and each call returns a new
     * visit with the current values.
     */
    public static class PlaceVisitBuilder {
        private String visitId;
        private String category;
        private String locationId;
        private Integer rank;
        private Long startTime;
        private Long endTime;
        private String visitKey;
        private Boolean active;
        private List<String> tags;

        public PlaceVisitBuilder setVisitId(String visitId) {
            this.visitId = visitId;
            return this;
        }

        public PlaceVisitBuilder setLocationId(String locationId) {
            this.locationId = locationId;
            return this;
        }

        public PlaceVisitBuilder setRank(Integer rank) {
            this.rank = rank;
            return this;
        }

        public PlaceVisitBuilder setCategory(String category) {
            this.category = category;
            return this;
        }

        public PlaceVisitBuilder setVisitKey(String visitKey) {
            this.visitKey = visitKey;
            return this;
        }

        public PlaceVisitBuilder setStartTime(Long startTime) {
            this.startTime = startTime;
            return this;
        }

        public PlaceVisitBuilder setActive(Boolean active) {
            this.active = active;
            return this;
        }

        public PlaceVisitBuilder setTags(List<String> tags) {
            this.tags = tags;
            return this;
        }

        public PlaceVisitBuilder setEndTime(Long endTime) {
            this.endTime = endTime;
            return this;
        }

        public PlaceVisit build() {
            return new PlaceVisit(this);
        }

        /**
         * These static accessors let the outer constructor read the builder's private fields; each
         * returns the current value, or null if it was never set.
         */
        public static String getLocationId(PlaceVisitBuilder builder) {
            return builder.locationId;
        }

        public static List getTags(PlaceVisitBuilder builder) {
            return builder.tags;
        }

        public static Integer getRank(PlaceVisitBuilder builder) {
            return builder.rank;
        }

        public static String getCategory(PlaceVisitBuilder builder) {
            return builder.category;
        }

        public static Long getStartTime(PlaceVisitBuilder builder) {
            return builder.startTime;
        }

        public static Long getEndTime(PlaceVisitBuilder builder) {
            return builder.endTime;
        }

        public static String getVisitId(PlaceVisitBuilder builder) {
            return builder.visitId;
        }

        public static String getVisitKey(PlaceVisitBuilder builder) {
            return builder.visitKey;
        }

        public static Boolean getActive(PlaceVisitBuilder builder) {
            return builder.active;
        }
    }

    public Boolean isActive() {
        return active;
    }

    public String getLocationId_() {
        return locationId;
    }

    public String getCategory() {
        return category;
    }

    /**
     * Compares all nine fields with null-safe equals, so two nulls count as equal. Because of the
     * getClass check, an instance of a subclass never equals a PlaceVisit. Tags are compared with
     * List.equals, so both order and contents matter.
     */
    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PlaceVisit that = (PlaceVisit) o;

        if (visitId != null ? !visitId.equals(that.visitId) : that.visitId != null) return false;
        if (category != null ?
                !category.equals(that.category) :
                that.category != null) return false;
        if (locationId != null ?
                !locationId.equals(that.locationId) :
                that.locationId != null) return false;
        if (rank != null ? !rank.equals(that.rank) : that.rank != null) return false;
        if (startTime != null ?
                !startTime.equals(that.startTime) :
                that.startTime != null) return false;
        if (visitKey != null ?
                !visitKey.equals(that.visitKey) :
                that.visitKey != null) return false;
        if (active != null ?
                !active.equals(that.active) :
                that.active != null) return false;
        if (tags != null ?
                !tags.equals(that.tags) :
                that.tags != null) return false;
        return endTime != null ? endTime.equals(that.endTime) : that.endTime == null;
    }

    /**
     * Folds the nine fields in the same order as equals using the multiply-by-31 scheme, with null
     * counting as 0, so equal visits always hash alike. Example: if only tags is set, to an empty
     * list (hash 1), the result stays 0 up to tags, becomes 31*0+1 = 1, and the null endTime then
     * gives 31*1+0 = 31. Int overflow simply wraps.
     */
    @Override public int hashCode() {
        int result = visitId != null ? visitId.hashCode() : 0;
        result = 31 * result + (category != null ? category.hashCode() : 0);
        result = 31 * result + (locationId != null ? locationId.hashCode() : 0);
        result = 31 * result + (rank != null ? rank.hashCode() : 0);
        result = 31 * result + (startTime != null ? startTime.hashCode() : 0);
        result = 31 * result + (visitKey != null ? visitKey.hashCode() : 0);
        result = 31 * result + (active != null ? active.hashCode() : 0);
        result = 31 * result + (tags != null ? tags.hashCode() : 0);
        result = 31 * result + (endTime != null ? endTime.hashCode() : 0);
        return result;
    }

    public String getVisitId() {
        return visitId;
    }

    public Long getStartTime() {
        return startTime;
    }

    /**
     * Copies each value out of the builder once, so later setter calls on the same builder do not
     * change this visit. Tags are the exception, because only the list reference is copied.
     */
    private PlaceVisit(PlaceVisitBuilder builder) {
        this.visitId = PlaceVisitBuilder.getVisitId(builder);
        this.category = PlaceVisitBuilder.getCategory(builder);
        this.locationId = PlaceVisitBuilder.getLocationId(builder);
        this.rank = PlaceVisitBuilder.getRank(builder);
        this.startTime = PlaceVisitBuilder.getStartTime(builder);
        this.visitKey = PlaceVisitBuilder.getVisitKey(builder);
        this.active = PlaceVisitBuilder.getActive(builder);
        this.tags = PlaceVisitBuilder.getTags(builder);
        this.endTime = PlaceVisitBuilder.getEndTime(builder);
    }

}
