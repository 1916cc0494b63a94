package com.alvotia.core;

import java.util.Collection;

public class DeviceBatch implements Event3 {
    private int count;
    private Collection<DeviceSnapshot> devices;

    public DeviceBatch(int count, Collection<DeviceSnapshot> devices){
        this.count = count;
        this.devices = devices;
    }

    public int getCount(){
        return count;
    }

    public Collection<DeviceSnapshot> getDevices(){
        return devices;
    }
}
