/*
 * Creates dynamic proxies for an interface in which every method does nothing and returns the zero
 * value of its return type. createStubProxy combines createProxy, a thin wrapper over
 * Proxy.newProxyInstance, with the handler built by createStubHandler.
 */
package com.alvotia.core;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class StubProxyFactory {
    public static final String NOT_INITIALIZED_MESSAGE = "The SDK must be initiated before calling this method.";

    /**
     * Proxy.newProxyInstance accepts only interfaces, so klass must be one; the cast to T is
     * unchecked.
     */
    public static <T> T createProxy(Class<T> klass, InvocationHandler invocationHandler) {
        return (T) Proxy.newProxyInstance(klass.getClassLoader(), new Class[]{klass}, invocationHandler);
    }

    public static <T> T createStubProxy(Class<T> stub, String errorMessage, String tagName) {
        return createProxy(stub, createStubHandler(errorMessage, tagName));
    }

    /**
     * Proxy also routes equals, hashCode and toString through this handler, so a stub answers
     * false, 0 and null for them.
     */
    public static InvocationHandler createStubHandler(final String errorMessage, final String tagName) {
        return new InvocationHandler() {

            // Returns the default value of the method's return type.
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) {
                // A primitive Class prints as its bare name, such as "int", while a class prints
                // as "class java.lang.Integer", so only primitive return types match a case; boxed
                // types and void get null.
                String type = method.getReturnType().toString();
                switch (type) {
                    case "double":
                        return Double.valueOf(0.0d);
                    case "int":
                        return 0;
                    case "byte":
                        return (byte) 0;
                    case "long":
                        return 0L;
                    case "boolean":
                        return Boolean.FALSE;
                    case "float":
                        return Float.valueOf(0.0f);
                    case "short":
                        return (short) 0;
                    default:
                        return null;
                }
            }
        };
    }
}
