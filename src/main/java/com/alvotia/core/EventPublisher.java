package com.alvotia.core;

public interface EventPublisher {
	void publish(ResultFactory eventMapper);

	void publishEvent(Listener3 eventMapper);
}
