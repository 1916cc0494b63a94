package com.alvotia.core;

import java.io.Serializable;
import java.util.HashMap;

public class SessionStateStore implements Controller {
	private final EventSink callbacks;
	private final KeyValueStore	store;
	private final PreferenceStore2	prefs;

	public SessionStateStore(final EventSink callbackRegister,
			final KeyValueStore storageManager, final PreferenceStore2 originalStorageManager) {
		this.callbacks = callbackRegister;
		this.store = storageManager;
		this.prefs = originalStorageManager;
	}

	private void clearPersisted() {
		if (this.prefs.contains(IntentActions.SESSION_ID_KEY.getName())) {
			this.prefs.remove(IntentActions.SESSION_ID_KEY.getName());
		}
	}

	@Override
	public void pause() {
		final SessionInfo2 prev = this.getState();
		this.store.remove(StoreKeys.SESSION_ID);
		this.notifyIfChanged(prev, this.getState());
	}

	@Override
	public void resume() {
		final SessionInfo2 prev = this.getState();
		this.store.remove(StoreKeys.ADDRESS);
		this.notifyIfChanged(prev, this.getState());
	}

	@Override
	public void start() {
		this.clearPersisted();
	}

	@Override
	public SessionInfo2 getState() {
		final HashMap<String, Serializable> fields = this.store
				.getValues(new String[] { StoreKeys.SESSION_ID, StoreKeys.ADDRESS });
		return new SessionInfo2.Builder()
				.id(this.readSessionId(fields))
				.address(this.readSession(fields))
				.build();
	}

	@Override
	public void setUserId(final String userId) {
		final SessionInfo2 prev = this.getState();
		this.store.putString(StoreKeys.SESSION_ID, userId);
		this.notifyIfChanged(prev, this.getState());
	}

	private String readSessionId(final HashMap<String, Serializable> fields) {
		return (fields.get(StoreKeys.SESSION_ID) instanceof String)
				? (String) fields.get(StoreKeys.SESSION_ID)
				: null;
	}

	@Override
	public void configure(final UserAddress userAddress) {
		final SessionInfo2 prev = this.getState();
		final AddressRecord2 apiAddressInfo = new AddressRecord2(userAddress);
		this.store.putMap(StoreKeys.ADDRESS, apiAddressInfo.toHashMapSafe());
		this.notifyIfChanged(prev, this.getState());
	}

	private UserAddress readSession(final HashMap<String, Serializable> fields) {
		UserAddress addressInfo = null;
		try {
			@SuppressWarnings("unchecked")
			final HashMap<String, Serializable> addressFields = (HashMap<String, Serializable>) fields
					.get(StoreKeys.ADDRESS);
			addressInfo = new AddressRecord2(addressFields).toUserAddress();
		} catch (final Exception e) {
			fields.remove(StoreKeys.ADDRESS);
		}
		return addressInfo;
	}

	private void notifyIfChanged(final SessionInfo2 prev, final SessionInfo2 info) {
		if (info != null ? !info.equals(prev) : prev != null) {
			this.callbacks.add(new StateChanged(info));
		}
	}
}
