package com.alvotia.core;

public interface Controller {

    void start();

    void pause();

    void resume();

    void configure(UserAddress config);

    void setUserId(String userId);

    SessionInfo2 getState();
}
