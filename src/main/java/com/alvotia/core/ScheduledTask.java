package com.alvotia.core;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ScheduledTask {
    public static final int MODE_NONE = 0;
    public static final int MODE_FAST = 1;

    @Retention(RetentionPolicy.SOURCE)
    public @interface TaskStateDef {
    }

    public static final int POLICY_NONE        = 0;
    public static final int POLICY_LINEAR      = 1;
    public static final int POLICY_EXPONENTIAL = 2;
    public static final int POLICY_CUSTOM      = 3;

    @Retention(RetentionPolicy.SOURCE)
    public @interface TaskPriorityDef {
    }

    private final String name;
    private final String tag;
    private final String mode;
    private final long delayMs;

    private final int flags;
    private final int priority;
    private final long intervalMs;
    private final Long deadline;
    private final ExtraBundle policy;
    private final boolean requiresNetwork;
    private final boolean exact;
    private final boolean persistent;
    private final boolean enabled;

    private final Class<?> workerClass;
    private final int retryCount;
    private final long timeoutMs;
    private final int maxAttempts;

    private final Class<?> receiverClass;

    public String getMode() {
        return mode;
    }

    public long getDelayMs() {
        return delayMs;
    }

    public int getMaxAttempts() {
        return maxAttempts;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public String getName() {
        return name;
    }

    public ExtraBundle getPolicy() {
        return policy;
    }

    public long getTimeoutMs() {
        return timeoutMs;
    }

    public boolean isRequiresNetwork() {
        return requiresNetwork;
    }

    public boolean isPersistent() {
        return persistent;
    }

    public Long getDeadline() {
        return deadline;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if(obj == null || getClass() != obj.getClass()) return false;
        ScheduledTask that = (ScheduledTask) obj;
        if (priority != that.priority) return false;
        if (delayMs != that.delayMs) return false;
        if (intervalMs != that.intervalMs) return false;
        if (retryCount != that.retryCount) return false;
        if (maxAttempts != that.maxAttempts) return false;
        if (flags != that.flags) return false;
        if (requiresNetwork != that.requiresNetwork) return false;
        if (timeoutMs != that.timeoutMs) return false;
        if (persistent != that.persistent) return false;
        if (exact != that.exact) return false;
        if (enabled != that.enabled) return false;
        if (name != null ? !name.equals(that.name) : that.name != null) return false;
        if (tag != null ? !tag.equals(that.tag) : that.tag != null) return false;
        if (policy != null ? !policy.equals(that.policy) : that.policy != null) return false;
        if (mode != null ? !mode.equals(that.mode) : that.mode != null) return false;
        if (workerClass != null ? !workerClass.equals(that.workerClass) : that.workerClass != null)
            return false;
        if (receiverClass != null ? !receiverClass.equals(that.receiverClass) : that.receiverClass != null)
            return false;
        return deadline != null ? deadline.equals(that.deadline) : that.deadline == null;
    }

    public int getPriority() {
        return priority;
    }

    public long getIntervalMs() {
        return intervalMs;
    }

    @Override
    public int hashCode() {
        int result = priority;
        result = 31 * result + (int) (delayMs ^ (delayMs >>> 32));
        result = 31 * result + (int) (intervalMs ^ (intervalMs >>> 32));
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (tag != null ? tag.hashCode() : 0);
        result = 31 * result + (policy != null ? policy.hashCode() : 0);
        result = 31 * result + (mode != null ? mode.hashCode() : 0);
        result = 31 * result + (workerClass != null ? workerClass.hashCode() : 0);
        result = 31 * result + retryCount;
        result = 31 * result + maxAttempts;
        result = 31 * result + flags;
        result = 31 * result + (requiresNetwork ? 1 : 0);
        result = 31 * result + (int) (timeoutMs ^ (timeoutMs >>> 32));
        result = 31 * result + (persistent ? 1 : 0);
        result = 31 * result + (receiverClass != null ? receiverClass.hashCode() : 0);
        result = 31 * result + (deadline != null ? deadline.hashCode() : 0);
        result = 31 * result + (exact ? 1 : 0);
        result = 31 * result + (enabled ? 1 : 0);
        return result;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public Class<?> getWorkerClass() {
        return workerClass;
    }

    @Override
    public String toString() {
        return super.toString();
    }

    public boolean isExact() {
        return exact;
    }

    public Class<?> getReceiverClass() {
        return receiverClass;
    }

    public String getTag() {
        return tag;
    }

    public int getFlags() {
        return flags;
    }

    private ScheduledTask(TaskBuilder builder) {
        this.delayMs = TaskBuilder.getDelayMs(builder) != null ? TaskBuilder.getDelayMs(builder) : 0;
        this.intervalMs = TaskBuilder.getIntervalMs(builder) != null ? TaskBuilder.getIntervalMs(builder) : 0;
        this.name = TaskBuilder.getName(builder);
        this.policy = TaskBuilder.getPolicy(builder);
        this.mode = TaskBuilder.getMode(builder) != null ? TaskBuilder.getMode(builder) : "optimized";
        this.priority = TaskBuilder.getPriority(builder) != null ? TaskBuilder.getPriority(builder) :
                POLICY_NONE;
        this.retryCount = TaskBuilder.getRetryCount(builder) != null ? TaskBuilder.getRetryCount(builder) : 0;
        this.tag = TaskBuilder.getTag(builder);
        this.workerClass = TaskBuilder.getWorkerClass(builder);
        this.maxAttempts = TaskBuilder.getMaxAttempts(builder) != null ? TaskBuilder.getMaxAttempts(builder) : 0;
        this.flags = TaskBuilder.getFlags(builder) != null ? TaskBuilder.getFlags(builder) : 0;
        this.requiresNetwork = TaskBuilder.getRequiresNetwork(builder) != null ?
                TaskBuilder.getRequiresNetwork(builder) : Boolean.FALSE;
        this.timeoutMs = TaskBuilder.getTimeoutMs(builder) != null ? TaskBuilder.getTimeoutMs(builder) : 0;
        this.persistent = TaskBuilder.getPersistent(builder) != null ?
                TaskBuilder.getPersistent(builder) : Boolean.FALSE;
        this.receiverClass = TaskBuilder.getReceiverClass(builder);
        this.deadline = TaskBuilder.getDeadline(builder);
        this.exact = TaskBuilder.isExact(builder);
        this.enabled = TaskBuilder.isEnabled(builder);
    }

    public static class TaskBuilder {
        private String name;
        private String tag;
        private String mode;
        private Long delayMs;
        private Long intervalMs;
        private ExtraBundle policy;
        private Integer priority;
        private Class<?> workerClass;
        private Integer retryCount;
        private Integer maxAttempts;
        private Integer flags;
        private Boolean requiresNetwork;
        private Long timeoutMs;
        private Class<?> receiverClass;
        private Boolean persistent;
        private Long deadline;
        private boolean exact;
        private boolean enabled;

        public static Integer getPriority(TaskBuilder builder) {
            return builder.priority;
        }

        public static Long getDeadline(TaskBuilder builder) {
            return builder.deadline;
        }

        public static Boolean getRequiresNetwork(TaskBuilder builder) {
            return builder.requiresNetwork;
        }

        public static Integer getFlags(TaskBuilder builder) {
            return builder.flags;
        }

        public static Long getDelayMs(TaskBuilder builder) {
            return builder.delayMs;
        }

        public static Boolean getPersistent(TaskBuilder builder) {
            return builder.persistent;
        }

        public static String getName(TaskBuilder builder) {
            return builder.name;
        }

        public static String getTag(TaskBuilder builder) {
            return builder.tag;
        }

        public static Integer getMaxAttempts(TaskBuilder builder) {
            return builder.maxAttempts;
        }

        public static String getMode(TaskBuilder builder) {
            return builder.mode;
        }

        public static Class getReceiverClass(TaskBuilder builder) {
            return builder.receiverClass;
        }

        public static boolean isEnabled(TaskBuilder builder) {
            return builder.enabled;
        }

        public static Class getWorkerClass(TaskBuilder builder) {
            return builder.workerClass;
        }

        public static Long getIntervalMs(TaskBuilder builder) {
            return builder.intervalMs;
        }

        public static Integer getRetryCount(TaskBuilder builder) {
            return builder.retryCount;
        }

        public static boolean isExact(TaskBuilder builder) {
            return builder.exact;
        }

        public static Long getTimeoutMs(TaskBuilder builder) {
            return builder.timeoutMs;
        }

        public static ExtraBundle getPolicy(TaskBuilder builder) {
            return builder.policy;
        }

        public TaskBuilder() {
        }

        public TaskBuilder setFlags(int flags) {
            this.flags = flags;
            return this;
        }

        public TaskBuilder setPriority(int priority) {
            this.priority = priority;
            return this;
        }

        public TaskBuilder setDelayMs(long delayMs) {
            this.delayMs = delayMs;
            return this;
        }

        public TaskBuilder setIntervalMs(long intervalMs) {
            this.intervalMs = intervalMs;
            return this;
        }

        public TaskBuilder setPersistent(boolean persistent) {
            this.persistent = persistent;
            return this;
        }

        public TaskBuilder setTimeoutMs(long timeoutMs) {
            this.timeoutMs = timeoutMs;
            return this;
        }

        public TaskBuilder setName(String name) {
            this.name = name;
            return this;
        }

        public TaskBuilder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public TaskBuilder setMode(String mode) {
            this.mode = mode;
            return this;
        }

        public TaskBuilder setWorkerClass(Class<?> workerClass) {
            this.workerClass = workerClass;
            return this;
        }

        public TaskBuilder setMaxAttempts(int maxAttempts) {
            this.maxAttempts = maxAttempts;
            return this;
        }

        public TaskBuilder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public TaskBuilder setPolicy(ExtraBundle policy) {
            this.policy = policy;
            return this;
        }

        public TaskBuilder setRequiresNetwork(boolean requiresNetwork) {
            this.requiresNetwork = requiresNetwork;
            return this;
        }

        public TaskBuilder setRetryCount(int retryCount) {
            this.retryCount = retryCount;
            return this;
        }

        public TaskBuilder setReceiverClass(Class<?> receiverClass) {
            this.receiverClass = receiverClass;
            return this;
        }

        public TaskBuilder setDeadline(Long deadline) {
            this.deadline = deadline;
            return this;
        }

        public TaskBuilder setExact(boolean exact) {
            this.exact = exact;
            return this;
        }

        public ScheduledTask build(){
            return new ScheduledTask(this);
        }
    }
}
