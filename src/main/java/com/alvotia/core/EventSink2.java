package com.alvotia.core;

import android.os.Handler;

public interface EventSink2 {

    Boolean isNetworkAvailable();

    void addNetworkListener(NetworkListener listener, Handler handler);

    void addNetworkListener(NetworkListener listener);

    NetworkInfoSnapshot getNetworkInfo();

    Boolean isVpnActive();

    void removeListener(NetworkListener listener);
}
