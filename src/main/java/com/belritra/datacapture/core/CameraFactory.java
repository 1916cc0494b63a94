/*
 * Builds a camera source for the requested NativeCameraApi. CAMERA1 yields a Camera1Source built
 * from the core registry and CameraEnumerator. CAMERA2 yields a Camera2Source built from the
 * platform CameraManager and its characteristics. The int constructor ignores its argument and
 * delegates to the private one.
 */
package com.belritra.datacapture.core;

import android.content.Context;
import android.hardware.camera2.CameraManager;

import app.device.DeviceInfo;

import com.belritra.datacapture.core.internal.module.source.NativeCameraApi;

import kotlin.NoWhenBranchMatchedException;

public final class CameraFactory {
    public CameraFactory(int i) {
        this();
    }

    /**
     * The factory argument is never read. For CAMERA2 the result is null when the application
     * context has no CameraManager, so callers must handle null.
     */
    public static final CameraSource createCamera(CameraFactory factory, NativeCameraApi api) {
        CameraSource cameraSource;

        switch (api) {
            case CAMERA1: {
                CoreNativeTypeFactory registry = CoreRegistry.getRegistry();
                CameraEnumerator camera1Enumerator = CameraEnumerator.INSTANCE;
                cameraSource = new Camera1Source(registry, camera1Enumerator);
                break;
            }
            case CAMERA2: {
                Context ctx = DeviceInfo.INSTANCE.getApplicationContext();
                // getSystemService can return null, in which case no Camera2 source is built and
                // cameraSource2 stays null.
                CameraManager manager = ctx.getSystemService(CameraManager.class);
                CameraSource cameraSource2 = null;
                if (manager != null) {
                    CoreNativeTypeFactory registry2 = CoreRegistry.getRegistry();
                    CameraCharacteristicsBase characteristics = Camera2Characteristics.of(manager);

                    CameraSource cameraSource3 = new Camera2Source(manager, registry2, characteristics);
                    cameraSource2 = cameraSource3;
                }
                cameraSource = cameraSource2;
                break;
            }
            // A null api throws NullPointerException at the switch; any constant other than the
            // two handled ones ends up here.
            default:
                throw new NoWhenBranchMatchedException();
        }

        return cameraSource;
    }

    private CameraFactory() {
    }
}
