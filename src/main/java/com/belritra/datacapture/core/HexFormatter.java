package com.belritra.datacapture.core;

public final class HexFormatter {

    public HexFormatter(int marker) {
        this();
    }

    /**
     * @return hexadecimal format of a given integer
     */
    public static final String toHex(int value) {
        // Lowercase, unpadded two's complement: 255 gives "0xff", -1 gives "0xffffffff".
        return "0x" + Integer.toHexString(value);
    }

    private HexFormatter() {
    }

}
