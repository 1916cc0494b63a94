package com.alvotia.core;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import android.view.WindowMetrics;

public class DisplayInfoProvider implements DisplayInfoSource {
    private static final String densityPrefix = "density-";
    public static final String logTag = ClassTags.tagFor(DisplayInfoProvider.class);

    public DisplayInfoProvider(Context context) {
        AppContext.set(context);
    }

    private String getDisplayId(Display display) {
        String str = null;
        if (display != null) {
            try {
                str = String.valueOf(display.getDisplayId());
            } catch (Throwable th) {
                return str;
            }
        }
        return str;
    }

    private String getProductName(Display display) {
        String str = null;
        try {
            if (display != null) {
                if (Validations.isAndroid12OrLater()) {
                    return display.getDeviceProductInfo().getName();
                }
            }
        } catch (Throwable th) {
        }
        return str;
    }

    private String getManufacturerId(Display display) {
        String str = null;
        try {
            if (display != null) {
                if (Validations.isAndroid12OrLater()) {
                    return display.getDeviceProductInfo().getManufacturerPnpId();
                }
            }
        } catch (Throwable th) {
        }
        return str;
    }

    @Override
    public DisplayInfo collectInfo(DisplayRequest displayRequest) {
        DisplayInfo.Builder builder = new DisplayInfo.Builder();
        if (displayRequest.isEnabled()) {
            Display display = getDefaultDisplay();
            if (displayRequest.includeDisplayId()) {
                builder.setDisplayId(getDisplayId(display)).setResolution(getResolution()).setDensityBucket(getDensityBucket());
            }
            if (displayRequest.includeName()) {
                builder.setDisplayName(getDisplayName(display));
            }
            if (displayRequest.includeProduct()) {
                builder.setProductName(getProductName(display));
            }
            if (displayRequest.includeManufacturer()) {
                builder.setManufacturerId(getManufacturerId(display));
            }
        }
        return builder.build();
    }

    private String getDensityBucket() {
        String unknown = "unknown";
        try {
            Resources resources = AppContext.get().getResources();
            if (resources != null) {
                int densityDpi = (resources.getDisplayMetrics() != null ? resources.getDisplayMetrics() : new DisplayMetrics()).densityDpi;
                if (densityDpi == 120) {
                    return "";
                }
                if (densityDpi == 160) {
                    return "";
                }
                if (densityDpi == 213) {
                    return "";
                }
                if (densityDpi == 240) {
                    return "";
                }
                if (densityDpi == 320) {
                    return "";
                }
                if (densityDpi == 400) {
                    return "";
                }
                if (densityDpi == 480) {
                    return "";
                }
                if (densityDpi != 640) {
                    return densityPrefix + densityDpi;
                }
                return "";
            }
        } catch (Exception unused) {
        }
        return unknown;
    }

    private Display getDefaultDisplay() {
        Display display = null;
        try {
            return ((WindowManager) AppContext.get().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        } catch (Throwable th) {
            return display;
        }
    }

    private String getDisplayName(Display display) {
        String str = null;
        try {
            if (display != null) {
                if (Validations.isBelowAndroid11()) {
                    return display.getName();
                }
            }
        } catch (Throwable th) {
        }
        return str;
    }

    @Override
    public String getResolution() {
        String str = null;
        try {
            WindowManager windowManager = (WindowManager) AppContext.get().getSystemService(Context.WINDOW_SERVICE);
            if (windowManager != null) {
                if (Validations.isAndroid11OrLater()) {
                    WindowMetrics maximumWindowMetrics = windowManager.getMaximumWindowMetrics();
                    return maximumWindowMetrics.getBounds().height() + "" + maximumWindowMetrics.getBounds().width();
                } else if (Validations.isBelowAndroid11()) {
                    Display defaultDisplay = windowManager.getDefaultDisplay();
                    if (defaultDisplay != null) {
                        DisplayMetrics displayMetrics = new DisplayMetrics();
                        defaultDisplay.getRealMetrics(displayMetrics);
                        return displayMetrics.heightPixels + "" + displayMetrics.widthPixels;
                    }
                }
            }
        } catch (Throwable th) {
        }
        return str;
    }

}
