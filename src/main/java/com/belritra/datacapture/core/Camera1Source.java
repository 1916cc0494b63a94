package com.belritra.datacapture.core;

import com.belritra.datacapture.core.source.CameraPosition;

import java.util.ArrayList;
import java.util.List;

/**
 * The cameras of the old camera API, as the enumerator lists them.
 */
final class Camera1Source implements CameraSource {
    private final CoreNativeTypeFactory registry;
    private final CameraEnumerator enumerator;

    Camera1Source(CoreNativeTypeFactory registry, CameraEnumerator enumerator) {
        this.registry = registry;
        this.enumerator = enumerator;
    }

    @Override
    public List<String> cameraIds() {
        List<String> ids = new ArrayList<>();
        for (Object camera : enumerator.listCameras()) {
            ids.add(((CameraInfoWrapper) camera).getCameraId());
        }
        return ids;
    }

    @Override
    public CameraPosition position(String cameraId) {
        for (Object camera : enumerator.listCameras()) {
            CameraInfoWrapper wrapper = (CameraInfoWrapper) camera;
            if (wrapper.getCameraId().equals(cameraId)) {
                switch (wrapper.getInfo().facing) {
                    case android.hardware.Camera.CameraInfo.CAMERA_FACING_BACK:
                        return CameraPosition.WORLD_FACING;
                    case android.hardware.Camera.CameraInfo.CAMERA_FACING_FRONT:
                        return CameraPosition.USER_FACING;
                }
            }
        }
        return CameraPosition.UNSPECIFIED;
    }
}
