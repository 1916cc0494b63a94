package com.alvotia.core;

import android.content.Context;
import android.content.Intent;

import java.util.concurrent.atomic.AtomicReference;

public class BroadcastSender {
    @RuntimeMarker private static final AtomicReference<BroadcastSender> INSTANCE = new AtomicReference<BroadcastSender>();

    public static BroadcastSender getInstance() {
        BroadcastSender sender = INSTANCE.get();

        if (sender == null) {
            INSTANCE.compareAndSet(null, new BroadcastSender());
            sender = INSTANCE.get();
        }

        return sender;
    }

    private void broadcastStop(Context context) {
        Intent intent = new Intent();
        intent.setPackage(context.getPackageName());
        intent.setAction(SdkConstants.BroadcastActions.getStopAction());
        context.sendBroadcast(intent);
    }

    private void broadcastStart(Context context) {
        Intent intent = new Intent();
        intent.setPackage(context.getPackageName());
        intent.setAction(SdkConstants.BroadcastActions.getStartAction());
        context.sendBroadcast(intent);
    }

    public static void dispatchStop(BroadcastSender sender, Context context) {
        sender.broadcastStop(context);
    }

    public static void dispatchStart(BroadcastSender sender, Context context) {
        sender.broadcastStart(context);
    }

    public static void reset() {
        INSTANCE.compareAndSet(INSTANCE.get(), null);
    }

    public static class Sender2 {
        public static void start(Context context) {
            dispatchStart(getInstance(), context);
        }

        public static void stop(Context context) {
            dispatchStop(getInstance(), context);
        }
    }
}
