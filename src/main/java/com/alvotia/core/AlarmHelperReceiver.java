package com.alvotia.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Map;

/**
 * The receiver the layer's alarms are scheduled to (the intent's action names the alarm). A fired alarm is
 * no longer pending, so it is taken off {@link AlarmStorage}'s map.
 */
public class AlarmHelperReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || intent.getAction() == null) {
            return;
        }
        AlarmStorage storage = new AlarmStorage(context);
        Map<String, SortableEntry> alarms = storage.getAlarmMap();
        if (alarms.remove(intent.getAction()) != null) {
            storage.setAlarmMap(alarms);
        }
    }
}
