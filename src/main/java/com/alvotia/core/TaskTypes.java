/*
 * Groups three tag strings; SOURCE retention drops the annotation at compile time but keeps the
 * constants.
 */
package com.alvotia.core;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface TaskTypes {

	String optimizedTag = "optimized";
	String alarmTag = "alarm";
	String jobTag = "job";
}
