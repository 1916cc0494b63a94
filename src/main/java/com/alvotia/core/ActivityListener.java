/*
 * Callback interface that receives session info, activity codes or events, and state changes.
 */
package com.alvotia.core;

public interface ActivityListener {

    boolean onSessionInfo(SessionInfo logActivity);

    boolean onActivityInt(int activity);

    boolean onActivityEvent(ActivityEvent event);

    void onStateChanged(int state);

}
