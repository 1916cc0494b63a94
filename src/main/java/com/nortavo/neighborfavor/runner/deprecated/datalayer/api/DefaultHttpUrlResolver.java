/*
 * Rebuilds a request URL on a base URL by appending the given URL's path segments and copying its
 * query parameters in their original order; getFactory returns the ApiEnvironment singleton.
 */
package com.nortavo.neighborfavor.runner.deprecated.datalayer.api;

import environment.ApiEnvironment;

import okhttp3.HttpUrl;

public class DefaultHttpUrlResolver implements HttpUrlResolver {
	@Override
	public HttpUrl resolveUrl(String baseUrl, HttpUrl httpUrl) {
		// HttpUrl.parse returns null for a malformed baseUrl, and newBuilder then throws
		// NullPointerException.
		HttpUrl.Builder builder = HttpUrl.parse(baseUrl).newBuilder();
		for (String segment : httpUrl.pathSegments()) {
			builder.addPathSegment(segment);
		}
		int size = httpUrl.querySize();
		for (int i = 0; i < size; i++) {
			builder.addQueryParameter(httpUrl.queryParameterName(i), httpUrl.queryParameterValue(i));
		}
		return builder.build();
	}

	@Override
	public ApiEnvironment getFactory() {
		return ApiEnvironment.getInstance();
	}
}
