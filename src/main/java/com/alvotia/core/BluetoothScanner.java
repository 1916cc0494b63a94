package com.alvotia.core;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class BluetoothScanner {

    private final ScanCallbackWrapper callbackRegistry;
    public BluetoothAdapter adapter;
    public BluetoothLeScanner scanner;
    public ScanSettings scanSettings;
    public boolean scanning;
    private final EventListener2 logger;
    private static final String TAG = ClassTags.tagFor(BluetoothScanner.class);
    private static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();
    public Map<String, ScanResult> scanResults;

    public BluetoothScanner(ScanCallbackWrapper wrapper, EventListener2 logger) {
        this.callbackRegistry = wrapper;
        this.scanResults = new HashMap<String, ScanResult>();
        this.logger = logger;
        wrapper.setWrapped(new ScanCallback() {
            @Override
            public void onBatchScanResults(List<ScanResult> results) {

                for (ScanResult result : results) {
                    if (result.getDevice() != null && result.getDevice().getAddress() != null) {
                        scanResults.put(result.getDevice().getAddress(), result);
                    }
                }

            }

            @Override
            public void onScanFailed(int errorCode) {
                if (errorCode != SCAN_FAILED_ALREADY_STARTED) {
                    logger.onEvent(ResultCode.systemService(ResultCode.SENSOR_BLUETOOTH));
                    scanning = false;
                }
            }

            @Override
            public void onScanResult(int callbackType, ScanResult result) {
                if (result.getDevice() != null && result.getDevice().getAddress() != null) {
                    scanResults.put(result.getDevice().getAddress(), result);
                }
            }
        });
    }


    private boolean isBluetoothReady() {
        return adapter != null && scanner != null && adapter.isEnabled() && adapter.getState() == BluetoothAdapter.STATE_ON;
    }

    public void initialize() {

        BluetoothManager manager = (BluetoothManager) AppContext.get().getSystemService(Context.BLUETOOTH_SERVICE);
        if (manager != null) {
            adapter = manager.getAdapter();
        }

        if (adapter == null) {
            return;
        }

        scanSettings = new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_POWER).build();

        scanner = adapter.getBluetoothLeScanner();
    }

    public Set<LocationInfo> drainResults() {

        Set<LocationInfo> results = new HashSet<LocationInfo>();
        LocationInfo.Builder builder;

        for (ScanResult scanResult : scanResults.values()) {
            builder = new LocationInfo.Builder()
                    .setRegion(scanResult.getDevice().getName())
                    .setLocality(scanResult.getDevice().getAddress())
                    .setType(scanResult.getRssi());
            if (scanResult.getScanRecord() != null) {
                parseBeacon(scanResult.getScanRecord().getBytes(), builder);
            }
            results.add(builder.build());
        }

        scanResults.clear();

        return results;

    }

    public boolean startScan() {

        if (!scanning) {

            if (scanner == null) {
                if (adapter != null) {
                    scanner = adapter.getBluetoothLeScanner();
                } else {
                    logger.onEvent(ResultCode.systemService(ResultCode.SENSOR_BLUETOOTH));
                    return false;
                }
            }

            if (isBluetoothReady()) {
                scanResults.clear();
                scanning = true;
                scanner.startScan(new ArrayList<>(), scanSettings, callbackRegistry);
                return true;
            } else {
                logger.onEvent(ResultCode.systemService(ResultCode.SENSOR_BLUETOOTH));
                return false;
            }

        }

        return false;

    }

    public void stopScan() {

        if (scanning) {
            if (isBluetoothReady()) {
                scanner.stopScan(callbackRegistry);
            }
            scanning = false;
        }

    }

    private void parseBeacon(byte[] record, LocationInfo.Builder builder) {

        if (record == null) {
            return;
        }

        for (int startByte = 2; startByte <= 5 && startByte + 23 < record.length; startByte++) {
            if (((record[startByte + 2] & 0xff) == 0x02) && ((record[startByte + 3] & 0xff) == 0x15)) { // iBeacon
                byte[] uuidBytes = new byte[16];
                System.arraycopy(record, startByte + 4, uuidBytes, 0, 16);
                String hex = this.bytesToHex(uuidBytes);

                // here is your UUID
                String uuid =
                        hex.substring(0, 8) + "-" +
                                hex.substring(8, 12) + "-" +
                                hex.substring(12, 16) + "-" +
                                hex.substring(16, 20) + "-" +
                                hex.substring(20, 32);

                // here is your Major value
                int major = (record[startByte + 20] & 0xff) * 0x100 + (record[startByte + 21] & 0xff);

                // here is your Minor value
                int minor = (record[startByte + 22] & 0xff) * 0x100 + (record[startByte + 23] & 0xff);

                builder.setPostalCode(uuid)
                        .setAccuracy(major)
                        .setScore(minor);
                break;
            }
        }

    }

    private String bytesToHex(byte[] bytes) {

        char[] hexChars = new char[bytes.length * 2];
        for (int j = 0; j < bytes.length; j++) {
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = HEX_DIGITS[v >>> 4];
            hexChars[j * 2 + 1] = HEX_DIGITS[v & 0x0F];
        }
        return new String(hexChars);

    }

}
