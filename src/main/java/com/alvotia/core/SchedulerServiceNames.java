/*
 * A source-only annotation that groups two scheduler name constants; it is discarded after
 * compilation.
 */
package com.alvotia.core;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface SchedulerServiceNames {
    String JOB_SCHEDULER = "job_scheduler";
    String ALARM = "alarm";
}
