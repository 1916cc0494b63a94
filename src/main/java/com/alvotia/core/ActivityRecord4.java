package com.alvotia.core;

public class ActivityRecord4 {

    private final String activityType;
    private final Attribute attribute;
    private final double confidence;
    private final TransitionInfo transition;

    private ActivityRecord4(ActivityRecordBuilder builder) {
        this.activityType = ActivityRecordBuilder.getActivityType(builder);
        this.attribute = ActivityRecordBuilder.getAttribute(builder);
        this.confidence = ActivityRecordBuilder.getConfidence(builder);
        this.transition = ActivityRecordBuilder.getTransition(builder);
    }

    public boolean isAttributeValid() {

        return hasAttribute() && attribute.isValid();
    }

    public int getLocationValue() {

        if (!hasAttribute()) {
            return 0;
        }

        final LocationData locationData = attribute.getLocationData();
        return (locationData != null) ? locationData.getValue() : 0;
    }

    public boolean isTransit() {
        return activityType.equals("transit");
    }

    public boolean isStationary() {
        return activityType.equals("stationary");
    }

    public boolean hasAttribute() {
        return attribute != null;
    }

    public Attribute getAttribute() {
        return attribute;
    }

    public boolean hasTransition() {
        return transition != null;
    }

    public TransitionInfo getTransition() {
        return transition;
    }

    public double getConfidence() {
        return confidence;
    }

    public boolean isUnknown() {
        return activityType.equals("unknown");
    }

    public String getActivityType() {
        return activityType;
    }

    public static ActivityRecord4 unknown() {
        return new ActivityRecordBuilder()
                .activityType("unknown")
                .build();
    }

    public static class ActivityRecordBuilder {

        private String activityType = "unknown";
        private Attribute attribute;
        private double confidence;
        private TransitionInfo transition;

        public ActivityRecordBuilder activityType(String activityType) {
            this.activityType = activityType;
            return this;
        }

        public ActivityRecordBuilder attribute(Attribute attribute) {
            this.attribute = attribute;
            return this;
        }

        public ActivityRecordBuilder confidence(double confidence) {
            this.confidence = confidence;
            return this;
        }

        public ActivityRecordBuilder transition(TransitionInfo transition) {
            this.transition = transition;
            return this;
        }

        public ActivityRecord4 build() {
            return new ActivityRecord4(this);
        }

        static String getActivityType(ActivityRecordBuilder activityRecordBuilder) {
            return activityRecordBuilder.activityType;
        }

        static Attribute getAttribute(ActivityRecordBuilder activityRecordBuilder) {
            return activityRecordBuilder.attribute;
        }

        static double getConfidence(ActivityRecordBuilder activityRecordBuilder) {
            return activityRecordBuilder.confidence;
        }

        static TransitionInfo getTransition(ActivityRecordBuilder activityRecordBuilder) {
            return activityRecordBuilder.transition;
        }
    }

    public ActivityRecord4.ActivityRecordBuilder toBuilder() {
        return new ActivityRecordBuilder()
                .activityType(activityType)
                .attribute(attribute)
                .confidence(confidence)
                .transition(transition);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ActivityRecord4 that = (ActivityRecord4) o;

        if (Double.compare(that.confidence, confidence) != 0) return false;
        if (!activityType.equals(that.activityType)) return false;
        if (attribute != null ? !attribute.equals(that.attribute) : that.attribute != null)
            return false;
        return transition != null ? transition.equals(that.transition) : that.transition == null;
    }

    @Override
    public int hashCode() {
        int result;
        long temp;
        result = activityType.hashCode();
        result = 31 * result + (attribute != null ? attribute.hashCode() : 0);
        temp = Double.doubleToLongBits(confidence);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        result = 31 * result + (transition != null ? transition.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
