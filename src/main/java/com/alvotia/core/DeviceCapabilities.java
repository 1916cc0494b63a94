/*
 * Declares fifteen fixed boolean capability checks, two checks that take a feature string, and a
 * query for the list of supported feature names.
 */
package com.alvotia.core;

import java.util.List;

public interface DeviceCapabilities {
    boolean isFirstCapabilitySupported();
    boolean isSecondCapabilitySupported();
    boolean isThirdCapabilitySupported();
    boolean isFourthCapabilitySupported();
    boolean isFifthCapabilitySupported();
    boolean isSixthCapabilitySupported();
    boolean isSeventhCapabilitySupported();
    boolean isEighthCapabilitySupported();
    boolean isNinthCapabilitySupported();
    boolean isTenthCapabilitySupported();
    boolean isEleventhCapabilitySupported();
    boolean isTwelfthCapabilitySupported();
    boolean isThirteenthCapabilitySupported();
    boolean isFourteenthCapabilitySupported();
    boolean isFifteenthCapabilitySupported();
    /**
     * This method and hasFeature take the same string argument; the interface itself does not
     * define how their answers differ.
     */
    boolean isFeatureEnabled(String feature);
    boolean hasFeature(String feature);
    List<String> getSupportedFeatures();
}
