package com.alvotia.core;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Handler;

import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicBoolean;

public class ConnectivityMonitor implements EventSink2 {

    private final ConnectivityManager connectivityManager;
    private final ConnectivityReceiver broadcastReceiver;
    private final DefaultNetworkCallback networkCallback;
    public AtomicBoolean registered;
    public CopyOnWriteArraySet<NetworkListener> listeners;

    public ConnectivityMonitor(Context context) {
        AppContext.init(context);
        connectivityManager = (ConnectivityManager) AppContext.get().getSystemService(Context.CONNECTIVITY_SERVICE);
        listeners = new CopyOnWriteArraySet<>();
        registered = new AtomicBoolean();

        if (Validations.isAndroid9OrLater()) {
            networkCallback = new DefaultNetworkCallback();
            broadcastReceiver = null;
        } else {
            networkCallback = null;
            broadcastReceiver = new ConnectivityReceiver();
        }
    }

    @Override
    public Boolean isNetworkAvailable() {
        NetworkInfoSnapshot network = getNetworkInfo();
        return network == null ? null : network.getState() == 6;
    }

    @Override
    public NetworkInfoSnapshot getNetworkInfo() {
        if (connectivityManager != null && AppConfig.getFeatures().isConnectivityEnabled()) {
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            if (activeNetworkInfo != null) {
                if (!Validations.isAndroid9OrLater()) {
                    return new NetworkInfoSnapshot.Builder()
                            .setType(networkTypeOf(activeNetworkInfo))
                            .setState(stateOf(activeNetworkInfo))
                            .setSubtype(activeNetworkInfo.getSubtypeName())
                            .build();
                }

                Network activeNetwork = connectivityManager.getActiveNetwork();
                if (activeNetwork != null) {
                    NetworkCapabilities networkCapabilities =
                            connectivityManager.getNetworkCapabilities(activeNetwork);
                    if (networkCapabilities != null) {
                        return new NetworkInfoSnapshot.Builder()
                                .setType(capabilitiesTypeOf(networkCapabilities))
                                .setState(connectionStateOf(networkCapabilities))
                                .setSubtype(activeNetworkInfo.getSubtypeName())
                                .build();
                    }
                }
            }
        }
        return null;
    }

    @Override
    public Boolean isVpnActive() {
        try {
            if (Validations.isAndroid6OrLater()) {
                Network activeNetwork = connectivityManager.getActiveNetwork();
                NetworkCapabilities networkCapabilities = connectivityManager
                        .getNetworkCapabilities(activeNetwork);
                return networkCapabilities != null
                        && networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
            }

            // Older devices: look for the tunnel interfaces among the interfaces that are up
            List<String> upInterfaces = new ArrayList<>();
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (networkInterface.isUp()) {
                    upInterfaces.add(networkInterface.getName());
                }
            }

            return upInterfaces.contains("") || upInterfaces.contains("");
        } catch (Throwable e) {
            return null;
        }
    }


    private static int networkTypeOf(NetworkInfo info) {
        int type = info.getType();

        if (type == ConnectivityManager.TYPE_WIFI) {
            return 2;
        } else if (type == ConnectivityManager.TYPE_MOBILE) {
            return 3;
        } else if (type == ConnectivityManager.TYPE_BLUETOOTH) {
            return 4;
        } else {
            return 1;
        }
    }

    @SuppressLint("NewApi")
    private static int capabilitiesTypeOf(NetworkCapabilities capabilities) {
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            return 2;
        } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            return 3;
        } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)) {
            return 4;
        } else {
            return 1;
        }
    }

    @Override
    public void addNetworkListener(NetworkListener listener) {
        addNetworkListener(listener, null);
    }

    @Override
    public void addNetworkListener(NetworkListener listener, Handler handler) {
        this.listeners.add(listener);

        try {
            if (!registered.getAndSet(true)) {
                if (Validations.isAndroid9OrLater()) {
                    connectivityManager.registerDefaultNetworkCallback(networkCallback);
                } else {
                    IntentFilter filter = new IntentFilter();
                    filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);

                    if (Validations.isAndroid13OrLater()) {
                        AppContext.get().registerReceiver(broadcastReceiver, filter,
                                "", handler, Context.RECEIVER_NOT_EXPORTED);
                    } else {
                        AppContext.get().registerReceiver(broadcastReceiver, filter,
                                "", handler);
                    }
                }
            }
        } catch (Throwable ignored) { }
    }

    @Override
    public void removeListener(NetworkListener listener) {
        try {
            listeners.remove(listener);
            if (listeners.isEmpty() && registered.getAndSet(false)) {
                if (Validations.isAndroid9OrLater()) {
                    connectivityManager.unregisterNetworkCallback(networkCallback);
                } else {
                    AppContext.get().unregisterReceiver(broadcastReceiver);
                }
            }
        } catch (IllegalArgumentException ignored) { }
    }

    private static int stateOf(NetworkInfo info) {
        NetworkInfo.State state = info.getState();

        if (state == NetworkInfo.State.CONNECTED) {
            return 6;
        } else if (state == NetworkInfo.State.DISCONNECTED) {
            return 7;
        } else {
            return 5;
        }
    }

    @SuppressLint("NewApi")
    private static int connectionStateOf(NetworkCapabilities capabilities) {
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)) {
            return 6;
        } else {
            return 7;
        }
    }

    public class ConnectivityReceiver extends BroadcastReceiver {

        private ConnectivityReceiver() { }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                for (NetworkListener listener : listeners) {
                    listener.onConnectionChanged(!intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false));
                }
            }
        }
    }

    @SuppressLint("NewApi")
    public class DefaultNetworkCallback extends ConnectivityManager.NetworkCallback {

        private DefaultNetworkCallback() { }

        @Override
        public void onAvailable(Network network) {
            for (NetworkListener listener : listeners) {
                listener.onConnectionChanged(true);
            }
        }

        @Override
        public void onLost(Network network) {
            for (NetworkListener listener : listeners) {
                listener.onConnectionChanged(false);
            }
        }
    }
}
