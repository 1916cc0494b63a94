package com.alvotia.core;

import android.content.Context;
import android.location.Location;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.location.Priority;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

/**
 * One fix at a time from the fused location provider of Play services, handed to the listener on the
 * tracker's worker. The GPS setting picks high accuracy, else balanced power.
 */
public class FusedLocationSource {

    public interface Listener {
        void onError(ResultCode result);

        void onLocation(Location location);
    }

    private final Context context;
    private final Config settings;
    private Listener listener;
    private BackgroundWorker flow;
    private FusedLocationFetcher fetcher;
    private CancellationTokenSource cancellation;

    public FusedLocationSource(Context context, Config settings) {
        this.context = context;
        this.settings = settings;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setFlow(BackgroundWorker flow) {
        this.flow = flow;
    }

    public boolean isAvailable() {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context)
                == ConnectionResult.SUCCESS;
    }

    public synchronized void requestLocation() {
        stop();
        int priority = settings.getBoolean(StringConstants2.GPS_PROVIDER_ENABLED, false)
                ? Priority.PRIORITY_HIGH_ACCURACY : Priority.PRIORITY_BALANCED_POWER_ACCURACY;
        if (fetcher == null) {
            fetcher = new FusedLocationFetcher(context);
        }
        cancellation = new CancellationTokenSource();
        Task<Location> task = fetcher.getCurrentLocation(priority, cancellation.getToken());
        if (task == null) {
            deliverError(ResultCode.serviceUnavailable(8));
            return;
        }
        task.addOnSuccessListener(new OnSuccessListener<Location>() {
            @Override
            public void onSuccess(final Location location) {
                deliver(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onLocation(location);
                        }
                    }
                });
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                deliverError(ResultCode.externalApi());
            }
        });
    }

    public synchronized void stop() {
        if (cancellation != null) {
            cancellation.cancel();
            cancellation = null;
        }
    }

    private void deliverError(final ResultCode result) {
        deliver(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onError(result);
                }
            }
        });
    }

    private void deliver(Runnable r) {
        if (flow != null) {
            flow.post(r);
        } else {
            r.run();
        }
    }
}
