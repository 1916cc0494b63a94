package com.alvotia.core;

public abstract class AbstractEventHandler3 extends ComponentCallback<GeoFenceSet> {

  public AbstractEventHandler3(TrackerComponent component) {
    super(component);
  }

  public abstract void onEvent(GeoFenceSet event);

  public abstract void onFailure(ResultCode failure);

  @Override
  public void handleEvent(GeoFenceSet event) {
    onEvent(event);
  }

  @Override
  public void handleFailure(ResultCode failure) {
    onFailure(failure);
  }
}
