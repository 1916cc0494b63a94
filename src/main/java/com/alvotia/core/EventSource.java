package com.alvotia.core;

public interface EventSource {

  String getName();

  String getId();

  LocationDetails getDetails();
}
