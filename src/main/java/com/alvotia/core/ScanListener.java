package com.alvotia.core;

public interface ScanListener {
	void onStart();

	void onDelayed(long delayTime);

	void onStop();
}
