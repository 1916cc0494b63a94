package com.alvotia.core;

public class ValidationException extends Failure {
    private static final long serialVersionUID = -6371710870836110193L;

    public ValidationException(final String message) {
        super(message);
    }
}
