package com.alvotia.core;

public class Registry2 {

    public static SecureBytes getInstance() {
        return ServiceFactory.create();
    }

}
