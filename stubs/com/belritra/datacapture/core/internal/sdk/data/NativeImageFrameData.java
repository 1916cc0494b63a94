// Stands for: the barcode-capture native engine's frame made from a still image (JNI, not
// available): the image's size and its pixels as ARGB values, row by row.
package com.belritra.datacapture.core.internal.sdk.data;

public final class NativeImageFrameData extends NativeFrameData {
    private final int width;
    private final int height;
    private final int[] argbPixels;

    public NativeImageFrameData(int width, int height, int[] argbPixels) {
        this.width = width;
        this.height = height;
        this.argbPixels = argbPixels;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int[] getArgbPixels() {
        return argbPixels;
    }
}
