/*
 * A NullPointerException subtype whose only constructor passes the given message straight to the
 * superclass.
 */
package com.nortavo.neighborfavor.runner.mvp.presenter;

public class CardSwipeNullPointerException extends NullPointerException {

    public CardSwipeNullPointerException(String s) {
        super(s);
    }

}
