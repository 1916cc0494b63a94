package com.alvotia.core;

public interface LocationListener2 {

    void onEvent();
}
