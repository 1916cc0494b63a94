package com.alvotia.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface LocationApi {

    void start();

    void uploadLocation(@NonNull DetectionEvent detectionEvent, @Nullable ResultListener<Void> resultListener);

    void uploadRequest(@NonNull ItemSets authenticateRequest, @Nullable ResultListener<Void> resultListener);

    ResolvedAddress resolveAddress(double lat, double lng);
}
