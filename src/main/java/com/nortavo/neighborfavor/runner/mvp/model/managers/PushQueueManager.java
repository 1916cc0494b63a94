/*
 * Holds notification actions in one process-wide first-in-first-out queue, with each access inside
 * mSwipeLock. Callers peek at the head, handle it, and then remove it.
 */
package com.nortavo.neighborfavor.runner.mvp.model.managers;

import com.nortavo.neighborfavor.runner.notifications.NotificationAction;

import java.util.LinkedList;
import java.util.Queue;

import app.logging2.Logger;

public class PushQueueManager {

    private static final String TAG = "FavorPushManager";
    private static final Queue<NotificationAction> mPendingPushQueue = new LinkedList<>();
    private static PushQueueManager mFavorPushManager;
    /**
     * The queue is static, but this lock belongs to the instance, so it only guards the queue when
     * every caller goes through getInstance.
     */
    final Object mSwipeLock = new Object();

    public static synchronized PushQueueManager getInstance() {
        if (mFavorPushManager == null) {
            mFavorPushManager = new PushQueueManager();
        }
        return mFavorPushManager;
    }

    public void addPendingPush(NotificationAction info) {
        synchronized (mSwipeLock) {
            Logger.INSTANCE.debug(TAG, "Add card swipe to queue: " + mPendingPushQueue.peek());
            mPendingPushQueue.add(info);
        }
    }

    public NotificationAction peekPendingPush() {
        synchronized (mSwipeLock) {
            return mPendingPushQueue.peek();
        }
    }

    /**
     * Queue.remove throws NoSuchElementException when the queue is empty, so callers should peek
     * first.
     */
    public void removePendingPush() {
        synchronized (mSwipeLock) {
            Logger.INSTANCE.debug(TAG, "Remove card swipe to queue: " + mPendingPushQueue.peek());
            mPendingPushQueue.remove();
        }
    }


}
