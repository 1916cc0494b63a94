/*
 * Turns a set of integer pairs into Calendar times through TimeUtil.toCalendar and works out how
 * long to wait until the nearest future one, reading the current time from the CounterStore clock.
 * nextDelay adds a random jitter of 0 to 10 minutes inclusive and returns Long.MAX_VALUE when no
 * time lies ahead. The Builder must receive the schedules before build and a clock before
 * nextDelay is called.
 */
package com.alvotia.core;

import java.security.SecureRandom;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class ScheduleTimes {
  public static final int MAX_JITTER_MILLIS = (int) TimeUnit.MINUTES.toMillis(10);

  private final CounterStore clock;
  public Set<Calendar> calendars;

  public Set<Long> getTimesMillis() {
    Set<Long> times = new HashSet<>();
    for (Calendar calendar : calendars) {
      times.add(calendar.getTimeInMillis());
    }
    return times;
  }

  public long nextDelay() {
    long nowMillis = clock.getValue();
    long minDelay = Long.MAX_VALUE;

    for (Calendar calendar : calendars) {
      long eventTime = calendar.getTimeInMillis();
      // Times equal to or before now are skipped. Example: now 1000 with times 500, 4000 and 9000
      // gives a minimum of 3000 before jitter.
      if (nowMillis < eventTime) {
        long delay = eventTime - nowMillis;
        if (delay < minDelay) {
          minDelay = delay;
        }
      }
    }
    return addJitter(minDelay);
  }

  /**
   * @param currentDelay delay to the next scheduled time, or Long.MAX_VALUE when there is none
   */
  private long addJitter(long currentDelay) {
    // The bound plus one makes 600000 milliseconds itself a possible jitter, so the range is 0 to
    // 600000 inclusive.
    long jitter = new SecureRandom().nextInt(MAX_JITTER_MILLIS + 1);
    long delay = currentDelay + jitter;
    // The sentinel is returned unchanged, because adding jitter to Long.MAX_VALUE would overflow
    // to a negative delay.
    return currentDelay != Long.MAX_VALUE ? delay : Long.MAX_VALUE;
  }

  private ScheduleTimes(Builder builder) {
    this.clock = builder.clock;
    // A HashSet keyed on Calendar drops pairs that convert to equal calendars.
    calendars = new HashSet<>();
    loadSchedules(builder.schedules);
  }

  private void loadSchedules(Set<IntPair> schedules) {
    // A null schedule set fails here with a NullPointerException, so setSchedules is required
    // before build.
    for (IntPair pair : schedules) {
      Calendar time = TimeUtil.toCalendar(pair.getFirst(), pair.getSecond());
      calendars.add(time);
    }
  }

  public static class Builder {
    private Set<IntPair> schedules;

    private CounterStore clock;

    public Builder setSchedules(Set<IntPair> schedules) {
      this.schedules = schedules;
      return this;
    }

    public Builder setClock(CounterStore clock) {
      this.clock = clock;
      return this;
    }

    public ScheduleTimes build() {
      return new ScheduleTimes(this);
    }
  }
}
