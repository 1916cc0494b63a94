/*
 * Computes three endpoint paths once, when the class is initialized, by appending fixed suffixes
 * to hosts from IntentActions.Hosts; static getters return them.
 */
package com.alvotia.core;

public class ApiPaths {

	private static final ApiPath configsPath;
	private static final ApiPath eventsPath;
	private static final ApiPath legacyEventsPath;

	public static ApiPath getEventsPath() {
		return eventsPath;
	}

	public static ApiPath getConfigsPath() {
		return configsPath;
	}

	public static ApiPath getLegacyEventsPath() {
		return legacyEventsPath;
	}

	private ApiPaths() {
	}

	static {
		configsPath = ApiPath.of(IntentActions.Hosts.configsHost() + "/configs");
		eventsPath = ApiPath.of(IntentActions.Hosts.eventsHost() + "/events/v3");
		// Same suffix as the events path; only the host differs.
		legacyEventsPath = ApiPath.of(IntentActions.Hosts.legacyEventsHost() + "/events/v3");
	}
}
