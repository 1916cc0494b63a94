package com.belritra.datacapture.core;

/**
 * Base of the device rules that name their devices by a model pattern (b()) and may be switched on (e(), off unless a rule says otherwise).
 */
public abstract class P7 {

    public abstract String b();

    public boolean e() {
        return false;
    }
}
