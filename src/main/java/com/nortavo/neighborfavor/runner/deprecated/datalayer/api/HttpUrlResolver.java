package com.nortavo.neighborfavor.runner.deprecated.datalayer.api;

import environment.ApiEnvironment;

import okhttp3.HttpUrl;

public interface HttpUrlResolver {
	/**
	 * Builds a new URL on top of the base url, carrying over the path segments
	 * and query parameters of the given {@link HttpUrl}.
	 *
	 * @param baseUrl
	 *            which is the standard base url we set.
	 * @param httpUrl
	 *            the url whose path and query are carried over.
	 * @return new URL.
	 */
	HttpUrl resolveUrl(String baseUrl, HttpUrl httpUrl);

	/**
	 * Returns the API environment for this resolver. The default implementation returns
	 * ApiEnvironment.getInstance().
	 */
	ApiEnvironment getFactory();
}
