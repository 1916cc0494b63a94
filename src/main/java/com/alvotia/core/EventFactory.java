package com.alvotia.core;

/**
 * Single factory method that passes its three arguments unchanged to the Window2 constructor.
 */
public class EventFactory {

	public Window2 createWindow(long code, long payload, Source signature) {
		return new Window2(code, payload, signature);
	}
}
