package com.alvotia.core;

import android.content.Context;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.TreeMap;

/**
 * Follows the app standby bucket while started.
 */
public interface BucketLifecycle {
    void unregister();

    void schedule();

    void register();
}
