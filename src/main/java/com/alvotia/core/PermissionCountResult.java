/*
 * Tallies how many times each event key was reported as granted or denied, plus an optional error.
 * The Builder counts keys into two HashMaps as events are added, and build wraps those maps in
 * unmodifiable views for the result. equals and hashCode take both maps and the error into
 * account.
 */
package com.alvotia.core;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PermissionCountResult implements Keyed {

  private final Map<String, Integer> grantedCounts;
  private final Map<String, Integer> deniedCounts;

  private Exception error;

  /**
   * The error is ignored here, so a result holding only an error still counts as empty.
   */
  public boolean isEmpty() {
    return grantedCounts.isEmpty() && deniedCounts.isEmpty();
  }

  public Exception getError() {
    return error;
  }

  public Map<String, Integer> getDeniedCounts() {
    return deniedCounts;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    PermissionCountResult that = (PermissionCountResult) o;

    if (grantedCounts != null
        ? !grantedCounts.equals(that.grantedCounts)
        : that.grantedCounts != null) {
      return false;
    }
    if (deniedCounts != null
        ? !deniedCounts.equals(that.deniedCounts)
        : that.deniedCounts != null) {
      return false;
    }
    // Throwable does not override equals, so two results with distinct exception objects are
    // unequal even if the messages match.
    return error != null ? error.equals(that.error) : that.error == null;
  }

  @Override
  public int hashCode() {
    int result = grantedCounts != null ? grantedCounts.hashCode() : 0;
    result = 31 * result + (deniedCounts != null ? deniedCounts.hashCode() : 0);
    result = 31 * result + (error != null ? error.hashCode() : 0);
    return result;
  }

  public Map<String, Integer> getGrantedCounts() {
    return grantedCounts;
  }

  @Override
  public String toString() {
    return super.toString();
  }

  public PermissionCountResult(Builder builder) {
    // unmodifiableMap wraps the builder's own map rather than copying it, so counts added through
    // the same builder after build also show up in the earlier result.
    grantedCounts = Collections.unmodifiableMap(builder.grantedCounts);
    deniedCounts = Collections.unmodifiableMap(Collections.unmodifiableMap(builder.deniedCounts));
    error = builder.error;
  }

  public static class Builder {
    private final Map<String, Integer> grantedCounts = new HashMap<>();
    private final Map<String, Integer> deniedCounts = new HashMap<>();

    private Exception error;

    public Builder addDenied(Event2 event) {
      countDenied(event.getKey());
      return this;
    }

    public Builder addGranted(Event2 event) {
      countGranted(event.getKey());
      return this;
    }

    /**
     * Each list entry is counted separately; keys [a, a, b] give a=2 and b=1.
     */
    public Builder addDenied(List<Event2> events) {
      for (Event2 event : events) {
        countDenied(event.getKey());
      }
      return this;
    }

    public Builder addGranted(List<Event2> events) {
      for (Event2 event : events) {
        countGranted(event.getKey());
      }
      return this;
    }

    private void countGranted(String key) {
      Integer count = grantedCounts.get(key);
      if (count == null) {
        count = 0;
      }

      // Pre-increment stores the new count, so the first sighting of a key stores 1.
      grantedCounts.put(key, ++count);
    }

    public Builder setError(Exception error) {
      this.error = error;
      return this;
    }

    public PermissionCountResult build() {
      return new PermissionCountResult(this);
    }

    private void countDenied(String key) {
      Integer count = deniedCounts.get(key);
      if (count == null) {
        count = 0;
      }

      deniedCounts.put(key, ++count);
    }
  }
}
