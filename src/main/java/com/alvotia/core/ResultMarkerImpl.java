package com.alvotia.core;

public class ResultMarkerImpl implements ResultMarker {
}
