package com.alvotia.core;

public interface TaskController {

    void stop();

    ControllerState getState();

    void sendWithOptions(ClientSettings snapshot, RequestTask task, RequestCallback listener);

    void send(ClientSettings snapshot, RequestCallback listener);

    void start();
}
