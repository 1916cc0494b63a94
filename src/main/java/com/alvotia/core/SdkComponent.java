package com.alvotia.core;

import android.content.Context;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * An SDK component that is started and stopped with the SDK.
 */
public interface SdkComponent {
    void initialize();

    void start();

    void startCollection();
}
