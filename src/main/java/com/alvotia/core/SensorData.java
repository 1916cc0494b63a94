package com.alvotia.core;

/**
 * A location fix as stored in JSON.
 */
public class SensorData {

    public double latitude;
    public double longitude;
    public double altitude;
    public float accuracy;
    public float bearing;
    public String provider;
    public float speed;
    public float verticalAccuracy;
    public float bearingAccuracy;
    public float speedAccuracy;
}
