package com.alvotia.core;

public class MessageException extends UrlException {
    private static final long serialVersionUID = 915567341777724937L;

    /**
     * Creates an exception with the given message.
     *
     * @param message error description
     */
    public MessageException(String message) {
        super(message);
    }
}
