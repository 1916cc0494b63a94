/*
 * Contract for a source that reports a name, an id and a SourceDetails object.
 */
package com.alvotia.core;

public interface EventSource {

  String getName();

  String getId();

  SourceDetails getDetails();
}
