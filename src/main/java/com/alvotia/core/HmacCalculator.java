package com.alvotia.core;

public class HmacCalculator {
    private final static int BLOCK_SIZE = 64;
    private final static byte[] innerPad = new byte[BLOCK_SIZE];
    private final static byte[] outerPad = new byte[BLOCK_SIZE];

    private final byte[] key;
    private final HashDigest innerDigest;

    static {
        for (int i = 0; i < BLOCK_SIZE; i++) {
            innerPad[i] = 0x36;
            outerPad[i] = 0x5C;
        }
    }

    public HmacCalculator(byte[] key) {
        this.key = key;
        this.innerDigest = new HashDigest();
        innerDigest.update(ByteArrays.xor(innerPad, normalizeKey(key)));
    }

    public byte[] computeHmac() {
        HashDigest outterDigest = new HashDigest();

        outterDigest.update(ByteArrays.concat(ByteArrays.xor(outerPad, normalizeKey(key)), innerDigest.digest()));

        return outterDigest.digest();
    }

    public void update(byte[] data) {
        this.innerDigest.update(data);
    }

    // Hashes keys longer than the block size and zero-pads shorter ones to the block size.
    private byte[] normalizeKey(byte[] key) {
        byte[] result = new byte[BLOCK_SIZE];
        byte[] keyCopy = key;
        if (keyCopy.length > BLOCK_SIZE) {
            HashDigest keyDigest = new HashDigest();
            keyDigest.update(keyCopy);
            keyCopy = keyDigest.digest();
        }

        if (keyCopy.length < BLOCK_SIZE) {
            int diff = BLOCK_SIZE - keyCopy.length;
            byte[] padding = new byte[diff];
            for (int i = 0; i < diff; i++) {
                padding[i] = 0;
            }
            result = ByteArrays.concat(keyCopy, padding);
        }

        if (keyCopy.length == BLOCK_SIZE) {
            result = keyCopy;
        }

        return result;
    }
}
